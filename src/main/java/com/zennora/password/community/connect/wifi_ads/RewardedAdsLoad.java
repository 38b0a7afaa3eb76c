/*
 * Loads AdMob rewarded ads into static fields and shows them later, turning earned rewards into
 * screen changes and a coin balance kept in SharedPreferences. The load methods run asynchronously
 * and fill either rewardedAd or rewardedAdShoePass, so a show method only finds an ad once the
 * matching load has completed. Dismissal and show-failure callbacks null the field, so each
 * showing needs a fresh load. The reward listeners set ISRewarded or ISRewardedShowPass, which the
 * dismissal callbacks then read to decide whether to move on. The show-password flow also adds the
 * reward amount, or 10 coins when no ad is ready, to the stored coin count.
 */
package com.zennora.password.community.connect.wifi_ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zennora.password.community.connect.R;
import com.zennora.password.community.connect.community_main.HomeActivity;
import com.zennora.password.community.connect.community_passcommunity.PassComunityActivity;
import com.zennora.password.community.connect.community_passcommunity.ShowPasswordActivity;
import com.zennora.password.community.connect.community_splash.activity.LaunchActivity;

import java.util.Objects;

/**
 * Holds only static state and static methods, so every screen that uses it shares the same loaded
 * ads and flags.
 */
public class RewardedAdsLoad {
    /**
     * Filled by LoadRewardedAds, LoadRewardedPassCommunityAds and LoadRewardedshowAds, and read by
     * shoeRewardedAds and shoeRewardedPassCommunityAds; whichever load completes last replaces the
     * ad that was here before.
     */
    public static RewardedAd rewardedAd;

    /**
     * The only ad field used by the show-password flow; only LoadRewardedShoePassAds fills it.
     */
    public static RewardedAd rewardedAdShoePass;
    /**
     * ads and adsShowPass start true and are only ever written false, by the reward listeners.
     * ISRewarded and ISRewardedShowPass record whether the current showing granted its reward.
     */
    public static boolean ads = true, ISRewarded, ISRewardedShowPass;

    public static boolean adsShowPass = true;
    /**
     * Ends up holding the total written by updateCoinCount. For example, with 30 stored and a
     * reward of 5, the listener first writes 5 here, then updateCoinCount overwrites it with 35.
     */
    public static int coinCount;


    /**
     * Requests an ad with the start ad unit id and returns at once; rewardedAd keeps its old value
     * until the callback runs. A null or finishing activity makes it return without loading.
     */
    public static void LoadRewardedAds(final Activity activity) {

        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity.getApplicationContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ad_progress_dialog);

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest request = builder.build();
        RewardedAd.load(activity, LaunchActivity.rewardedAdIdStart, request, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load clears the field, so a later shoeRewardedAds call takes its no-ad
                // path to HomeActivity.
                rewardedAd = null;
                dialog.cancel();
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                RewardedAdsLoad.rewardedAd = rewardedAd;
                LoadRewadedAds(activity);
                dialog.cancel();
            }
        });
    }


    /**
     * Loads with the pass ad unit id into the shared rewardedAd field rather than a separate one,
     * so the result also serves shoeRewardedAds.
     */
    public static void LoadRewardedPassCommunityAds(final Activity activity) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(activity.getApplicationContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ad_progress_dialog);

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest request = builder.build();
        RewardedAd.load(activity, LaunchActivity.rewardedAdIdPass, request, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Failure clears rewardedAd only; rewardedAdShoePass is left as it was.
                rewardedAd = null;
                dialog.cancel();
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                RewardedAdsLoad.rewardedAd = rewardedAd;
                LoadRewadedAds(activity);
                dialog.cancel();
            }
        });
    }

    /**
     * Uses the same pass ad unit id as the two other pass loaders but stores into
     * rewardedAdShoePass, the field that shoeRewardedShowPassAds reads.
     */
    public static void LoadRewardedShoePassAds(final Activity activity) {

        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity.getApplicationContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ad_progress_dialog);

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest request = builder.build();
        RewardedAd.load(activity, LaunchActivity.rewardedAdIdPass, request, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the field on failure makes shoeRewardedShowPassAds take its no-ad
                // branch and grant the fixed 10 coins.
                rewardedAdShoePass = null;
                dialog.cancel();
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAdshowPass) {
                rewardedAdShoePass = rewardedAdshowPass;
                LoadRewadedAds(activity);
                dialog.cancel();
            }
        });
    }


    /**
     * Uses the same ad unit id and target field as LoadRewardedPassCommunityAds, so calling either
     * has the same effect on stored state.
     */
    public static void LoadRewardedshowAds(final Activity activity) {

        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity.getApplicationContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ad_progress_dialog);

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest request = builder.build();
        RewardedAd.load(activity, LaunchActivity.rewardedAdIdPass, request, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                rewardedAd = null;
                dialog.cancel();
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                RewardedAdsLoad.rewardedAd = rewardedAd;
                LoadRewadedAds(activity);
                dialog.cancel();
            }
        });
    }


    /**
     * Repeats the activity check and sets up a progress dialog with the loaders' settings; it
     * makes no ad request.
     */
    private static void LoadRewadedAds(final Activity activity) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(activity.getApplicationContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ad_progress_dialog);
    }


    /**
     * Reads the balance from the "user_data" file and returns 0 when no count has been saved yet.
     */
    private static int getCoinCount(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("coinCount", 0);
    }

    /**
     * Shows rewardedAd if one is loaded, otherwise goes to HomeActivity and finishes the current
     * activity. Unlike the pass-community flow, it does not clear ISRewarded before showing.
     */
    public static void shoeRewardedAds(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (rewardedAd != null) {
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    ISRewarded = true;
                    ads = false;
                }
            });
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }

        // The callback is attached within the same call right after show(), and it nulls the field
        // on dismissal or failure, so without a new load the next call goes to HomeActivity.
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    RewardedAdsLoad.rewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    RewardedAdsLoad.rewardedAd = null;
                }

                @Override
                public void onAdImpression() {

                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });
        }
    }


    /**
     * With no loaded ad this does nothing at all: there is no fallback navigation, and the caller
     * stays on its screen.
     */
    public static void shoeRewardedPassCommunityAds(final Activity activity) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (rewardedAd != null) {
            ISRewarded = false;
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    ISRewarded = true;
                    ads = false;
                }
            });
        }

        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                    // Closing the ad before the reward leaves the user on the current screen.
                    // ISRewarded is cleared before each show, so only this ad's reward counts.
                    if (ISRewarded) {
                        Intent intent = new Intent(activity, PassComunityActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }

                // Failing to show still opens PassComunityActivity and finishes the current one,
                // so the user is not blocked when an ad fails.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    rewardedAd = null;
                    Intent intent = new Intent(activity, PassComunityActivity.class);
                    activity.startActivity(intent);
                    activity.finish();

                }

                @Override
                public void onAdImpression() {

                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });
        }
    }


    /**
     * The wifi arguments are only forwarded as ShowPasswordActivity extras. When loadingdialog is
     * true a reward opens that activity; when it is false, the reward instead ends with
     * dialogLoading being dismissed, so dialogLoading must be non-null in that case.
     */
    public static void shoeRewardedShowPassAds(final Activity activity, String wifiname, String wifiPassword, double latitude, double longitude, double distance, String wifiAddress, String wifiuserMsg, String amount, int isCommon, int isPaid, Dialog dialogLoading, boolean loadingdialog) {
        if (activity == null || activity.isFinishing()) {
            return;
        }


        if (rewardedAdShoePass != null) {
            ISRewardedShowPass = false;
            rewardedAdShoePass.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    ISRewardedShowPass = true;
                    adsShowPass = false;
                    // The coin gain comes from the reward item's amount, which is set on the ad
                    // unit side, and is added to the stored balance rather than replacing it.
                    coinCount = rewardItem.getAmount();
                    updateCoinCount(activity, coinCount);

                }
            });
        } else {
            // With no ad ready, 10 coins are granted without an ad; for example, a stored 40
            // becomes 50. The new activity is started without finishing the current one, unlike
            // the HomeActivity fallback.
            if (loadingdialog) {
                updateCoinCount(activity, 10);
                Intent intent = new Intent(activity, ShowPasswordActivity.class);
                intent.putExtra("wifiName", wifiname);
                intent.putExtra("wifiPassword", wifiPassword);
                intent.putExtra("latitudepass", latitude);
                intent.putExtra("longitudepass", longitude);
                intent.putExtra("distance", distance);
                intent.putExtra("wifiPassword", wifiPassword);
                intent.putExtra("wifiAddress", wifiAddress);
                intent.putExtra("wifiuserMsg", wifiuserMsg);
                intent.putExtra("amount", amount);
                intent.putExtra("isCommon", isCommon);
                intent.putExtra("ispaid", isPaid);
                activity.startActivity(intent);
            } else {
                // With loadingdialog false, the same 10 coins are granted and the loading dialog
                // is closed instead of opening a screen.
                updateCoinCount(activity, 10);

                dialogLoading.dismiss();
                getCoinCount(activity);
            }
        }

        if (rewardedAdShoePass != null) {
            rewardedAdShoePass.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the field first means that after dismissal, the next show-password
                    // request finds no ad until LoadRewardedShoePassAds runs again.
                    rewardedAdShoePass = null;
                    // Navigates only if a reward was earned. The flag is cleared before each
                    // show, so a reward from an earlier showing does not pass this check.
                    if (ISRewardedShowPass) {
                        // Mirrors the no-ad branch, except that no coins are added here; the
                        // reward listener has already added them.
                        if (loadingdialog) {
                            Intent intent = new Intent(activity, ShowPasswordActivity.class);
                            intent.putExtra("wifiName", wifiname);
                            intent.putExtra("wifiPassword", wifiPassword);
                            intent.putExtra("latitudepass", latitude);
                            intent.putExtra("longitudepass", longitude);
                            intent.putExtra("distance", distance);
                            intent.putExtra("wifiPassword", wifiPassword);
                            intent.putExtra("wifiAddress", wifiAddress);
                            intent.putExtra("wifiuserMsg", wifiuserMsg);
                            intent.putExtra("amount", amount);
                            intent.putExtra("isCommon", isCommon);
                            intent.putExtra("ispaid", isPaid);
                            activity.startActivity(intent);

                        } else {
                            dialogLoading.dismiss();

                        }
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // A show failure only clears the field: it adds no coins, navigates nowhere
                    // and leaves dialogLoading as it was.
                    rewardedAdShoePass = null;

                }

                @Override
                public void onAdImpression() {

                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });
        }
    }

    /**
     * Reads the current total, adds the given amount and writes the result back with apply(),
     * which updates the in-memory preferences at once and saves to disk in the background. For
     * example, 35 stored plus 10 gives 45, which is also copied into the static coinCount.
     */
    private static void updateCoinCount(Activity activity, int coinCount) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        int currentCoins = getCoinCount(activity);
        int updatedCoins = currentCoins + coinCount;
        RewardedAdsLoad.coinCount = updatedCoins;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("coinCount", updatedCoins);
        editor.apply();

        SharedPreferences dataCoinPref = activity.getSharedPreferences("data_coin", Context.MODE_PRIVATE);

        // Create an editor for the data_coin SharedPreferences
        SharedPreferences.Editor dataCoinEditor = dataCoinPref.edit();

        // Each coin update resets initialIncrementDone to false in the separate "data_coin" file,
        // whatever its previous value.
        dataCoinEditor.putBoolean("initialIncrementDone", false);

        dataCoinEditor.apply();

    }


}
