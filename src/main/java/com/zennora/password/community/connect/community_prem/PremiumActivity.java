/*
 * Sells a one-time in-app product that turns ads off, and offers users arriving from the start or
 * password-community flow a rewarded ad that adds coins before they move on. onCreate reads the
 * intent flags, starts loading the rewarded ad when passcommunity or mainPrem is set, connects
 * billing and wires the buttons. The purchase button opens a blocking loop dialog and calls
 * purchaseItem, whose outcome arrives in onPurchasesUpdated; that callback consumes the first
 * purchase, shows the success dialog and stores show_ads as false both in ad_preferences and in
 * LaunchActivity.showAds. The ad flow shares the clickbutton and Adsfail flags between the load
 * callback and the continue button, so whichever event happens second shows the ad or navigates.
 */
package com.zennora.password.community.connect.community_prem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennora.password.community.connect.R;
import com.zennora.password.community.connect.community_main.HomeActivity;
import com.zennora.password.community.connect.community_passcommunity.HowtouseActivity;
import com.zennora.password.community.connect.community_passcommunity.PassComunityActivity;
import com.zennora.password.community.connect.community_splash.activity.LaunchActivity;
import com.zennora.password.community.connect.databinding.ActivityPremiumBinding;
import com.zennora.password.community.connect.wifi_ads.CustomProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PremiumActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    ActivityPremiumBinding binding;
    FirebaseAnalytics mFirebaseAnalytics;
    String image;
    String wifiName;
    String wifiPassword;
    String wifiAddress;
    String wifiuserMsg;
    int ispaid;
    int isCommon;
    String amount;
    /**
     * Intent flags that choose the flow: start and passcommunity pick the destination in
     * navigateToNextScreen and enable the ad on continue, while passcommunity or mainPrem makes
     * onCreate begin loading the rewarded ad.
     */
    boolean start, passcommunity, mainPrem;
    private BillingClient billingClient;
    /**
     * Product ID used both for the price query and for the purchase, and logged as the item id of
     * the analytics purchase event.
     */
    public final String SKU_Lifetime_AddBucket_120 = "wifi_community_pro";
    double distance;
    double latitude;
    double longitude;
    boolean showCustomDialog;
    /**
     * Loop dialog shown while the billing flow launches; a new one replaces it on every purchase
     * tap, and every billing outcome cancels it if it is still showing.
     */
    public Dialog dialog12;
    Purchase purchaseItem;
    /**
     * Set when the ad cannot be requested, loaded or shown, so a later continue tap navigates at
     * once instead of waiting.
     */
    public boolean Adsfail = false;
    /**
     * Meeting flag between ad loading and the continue tap: the first of the two events sets it
     * true, and the second sees true and acts. If the ad loads first, a later tap calls
     * ShowRewardAds; if the tap comes first, the loading dialog shows and onAdLoaded then shows
     * the ad.
     */
    public boolean clickbutton = false;

    private CustomProgressDialog AdsLoading;
    public RewardedAd rewardedAd;

    /**
     * Returns the stored coin total from user_data, or 0 when nothing has been saved yet.
     */
    private static int getCoinCount(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences("user_data", android.content.Context.MODE_PRIVATE);
        return pref.getInt("coinCount", 0);
    }

    /**
     * Static, so it keeps its value across activity instances once onCreate sets it true.
     */
    public static boolean revone = false;
    boolean pass;

    /**
     * Logs the standard Firebase purchase event with the given id, name, currency and quantity.
     */
    private void logPurchaseEvent(String itemId, String itemName, String currency, int quantity) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        bundle.putString("currency", currency);
        bundle.putInt("quantity", quantity);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }

    /**
     * Fetches the in-app product's details and, on an OK response, writes each returned price
     * under "price" in MySharedPref, then calls update() to show it. With one SKU in the list only
     * one price is written; with several, the last one would win.
     */
    private void queryProductDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add(SKU_Lifetime_AddBucket_120);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        String productId = skuDetails.getSku();
                        String price = skuDetails.getPrice();

                        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("price", price);
                        editor.apply();
                    }

                    SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);
                    String value = sharedPreferences.getString("price", "$1.99");
                    update();
                }
            }
        });
    }

    /**
     * Requests a rewarded ad only while LaunchActivity.showAds is true; a null or empty unit id,
     * disabled ads and a load error all go to handleAdFailure.
     */
    public void RewardAdsLoad(Activity activity, String Id) {
        if (LaunchActivity.showAds) {
            if (Id == null || Id.isEmpty()) {
                handleAdFailure();
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(activity, Id, adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        Adsfail = false;
                        // If continue was already tapped, the user is waiting on the loading
                        // dialog, so the ad is shown immediately; otherwise the flag records that
                        // the ad is ready.
                        if (clickbutton) {
                            ShowRewardAds(activity);
                        } else {
                            clickbutton = true;
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        handleAdFailure();
                    }
                });
            }
        } else {
            handleAdFailure();
        }
    }

    /**
     * Shows the loaded ad and routes both dismissal and failure-to-show to navigateToNextScreen,
     * so the user leaves this screen either way. With no loaded ad it falls back to
     * handleAdFailure.
     */
    public void ShowRewardAds(Activity activity) {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    navigateToNextScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    navigateToNextScreen();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("Tag", "Ad showed fullscreen content.");
                }

                @Override
                public void onAdImpression() {
                    Log.d("Tag", "Ad recorded an impression.");
                }

                @Override
                public void onAdClicked() {
                }
            });

            // The reward listener fires only when the user earns the reward, separately from
            // dismissal, and credits the reward amount as coins.
            rewardedAd.show(activity, rewardItem -> grantReward(rewardItem));

            // The loading dialog closes right after the show call, whether the ad was loaded
            // before or after the continue tap.
            AdsLoading.dismissDialog();
        } else {
            handleAdFailure();
        }
    }

    /**
     * Navigates only when the user has already tapped continue; otherwise the failure is just
     * recorded and the continue button later reads Adsfail.
     */
    private void handleAdFailure() {
        Adsfail = true;
        if (clickbutton) {
            AdsLoading.dismissDialog();
            navigateToNextScreen();
        }
    }

    private void grantReward(RewardItem rewardItem) {
        updateCoinCount(this, rewardItem.getAmount());
        Log.d("Tag", "User earned reward: " + rewardItem.getAmount());
    }

    /**
     * start takes precedence over passcommunity; when neither is set, as in the mainPrem-only
     * flow, it returns without starting anything and the activity stays open.
     */
    private void navigateToNextScreen() {
        Intent intent;
        if (start) {
            intent = new Intent(this, HomeActivity.class);
        } else if (passcommunity) {
            intent = new Intent(this, PassComunityActivity.class);
        } else {
            return;
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPremiumBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        pass = getIntent().getBooleanExtra("isValueTrue", false);
        start = getIntent().getBooleanExtra("start", false);
        mainPrem = getIntent().getBooleanExtra("mainPrem", false);
        passcommunity = getIntent().getBooleanExtra("passcommunity", false);
        // The ad load starts here so it can finish while the user reads the screen. When none of
        // the three flags is set, the reward section is hidden and the back arrow shown instead.
        if (passcommunity || mainPrem) {
            RewardAdsLoad(this, LaunchActivity.rewardedAdId);

        } else if (!start) {
            binding.rewardLayout.setVisibility(View.GONE);
            binding.backImage.setVisibility(View.VISIBLE);
        }
        // RewardAdsLoad can call handleAdFailure synchronously before this line, but that path
        // touches AdsLoading only when clickbutton is true, which is still false at this point.
        AdsLoading = new CustomProgressDialog(this);
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setupBillingClient();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Dialog dialog = new Dialog(this);

        revone = true;
        binding.howToUseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PremiumActivity.this, HowtouseActivity.class));
            }
        });
        dialog12 = new Dialog(PremiumActivity.this);

        binding.purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog is built on every tap, with its ads card hidden, so the field
                // always refers to the one currently on screen.
                dialog12 = new Dialog(PremiumActivity.this);
                dialog12.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog12.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog12.setCancelable(false);
                dialog12.setContentView(R.layout.dailog_loop);
                CardView cardView = dialog12.findViewById(R.id.adsCard);
                cardView.setVisibility(View.GONE);
                // purchaseItem works asynchronously, so the dialog is shown after the call and
                // stays up until a billing callback or the timer below cancels it.
                purchaseItem(SKU_Lifetime_AddBucket_120);
                if (dialog12 != null && !isFinishing() && !dialog12.isShowing()) {
                    dialog12.show();
                }
                // Closes the dialog after 5000 ms even if no billing result cancels it first, for
                // example when the detail query fails or returns an empty list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog12 != null && !isFinishing() && dialog12.isShowing()) {
                            dialog12.cancel();
                        }
                    }
                }, 5000);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            wifiName = intent.getStringExtra("wifiName");
            wifiPassword = intent.getStringExtra("wifiPassword");
            latitude = intent.getDoubleExtra("latitudepass", 0.0);
            longitude = intent.getDoubleExtra("longitudepass", 0.0);
            image = intent.getStringExtra("image");
            wifiAddress = intent.getStringExtra("wifiAddress");
            wifiuserMsg = intent.getStringExtra("wifiuserMsg");
            ispaid = intent.getIntExtra("ispaid", 0);
            isCommon = intent.getIntExtra("isCommon", 0);
            distance = intent.getDoubleExtra("distance", 0.0);
            amount = intent.getStringExtra("amount");

        }

        // For the start and passcommunity flows, a failed ad navigates at once, a ready ad is
        // shown, and otherwise the loading dialog appears and clickbutton is set so onAdLoaded
        // shows the ad. Any other flow simply closes the screen.
        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (start) {
                    if(Adsfail){
                        navigateToNextScreen();
                        return;
                    }else if(clickbutton){
                        ShowRewardAds(PremiumActivity.this);
                        return;
                    }
                } else if (passcommunity) {
                    if(Adsfail){
                        navigateToNextScreen();
                        return;
                    }else if(clickbutton){
                        ShowRewardAds(PremiumActivity.this);
                        return;
                    }
                } else {
                    if (LaunchActivity.showAds) {
                        finish();
                    }
                    finish();
                    return;
                }
                AdsLoading.showDialog("Loading Ads Please Wait...");
                clickbutton = true;
            }
        });


        Bundle params = new Bundle();
        params.putString("debug", "true");
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);

    }

    /**
     * Gets the client from BillingClientSetup with this activity as the purchase listener, queries
     * prices once right away, and queries again after the connection reports OK.
     */
    private void setupBillingClient() {

        billingClient = BillingClientSetup.getInstance(this, this);
        queryProductDetails();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Needs a non-empty list, because handleItemAlreadyPurchase reads purchases.get(0),
            // which throws on an empty list.
            handleItemAlreadyPurchase(purchases);
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    successDialog();
                    LaunchActivity.showAds = false;
                    SharedPreferences sharedPreferences = getSharedPreferences("ad_preferences", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("show_ads", LaunchActivity.showAds);
                    editor.apply();
                    logPurchaseEvent(SKU_Lifetime_AddBucket_120, "Product Name", "USD", 1);
                    if (dialog12 != null && !isFinishing() && dialog12.isShowing()) {
                        dialog12.cancel();
                    }
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    Toast.makeText(this, "Please wait Premium Processing", Toast.LENGTH_LONG).show();
                    if (dialog12 != null && !isFinishing() && dialog12.isShowing()) {
                        dialog12.cancel();
                    }
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    if (dialog12 != null && !isFinishing() && dialog12.isShowing()) {
                        dialog12.cancel();
                    }
                } else {
                    if (dialog12 != null && !isFinishing() && dialog12.isShowing()) {
                        dialog12.cancel();
                    }
                }
            }
        } else if (billingResult.getResponseCode() == 7) {
            // Item already owned
            LaunchActivity.showAds = false;
            SharedPreferences sharedPreferences = getSharedPreferences("ad_preferences", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("show_ads", LaunchActivity.showAds);
            editor.apply();
            Toast.makeText(this, "Please Restart the app", Toast.LENGTH_SHORT).show();
            if (dialog12 != null && !isFinishing() && dialog12.isShowing()) {
                dialog12.cancel();
            }
        } else {
            if (dialog12 != null && !isFinishing() && dialog12.isShowing()) {
                dialog12.cancel();
            }
        }
    }

    /**
     * Consumes only the first purchase, asynchronously. In the consume response it sets the
     * Primipref upgrade flag and disables ads only when that purchase's token equals the product
     * ID string, compared ignoring case.
     */
    public void handleItemAlreadyPurchase(List<Purchase> purchases) {
        purchaseItem = null;
        Purchase itemInformation = purchases.get(0);
        if (dialog12 != null && !isFinishing() && dialog12.isShowing()) {
            dialog12.cancel();
        }
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(itemInformation.getPurchaseToken()).build(), new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull @NotNull BillingResult billingResult, @NonNull @NotNull String purchaseToken) {
                if (itemInformation.getPurchaseToken().equalsIgnoreCase(SKU_Lifetime_AddBucket_120)) {
                    Primipref.setUpgrade(PremiumActivity.this, true);
                    LaunchActivity.showAds = false;
                    SharedPreferences sharedPreferences = getSharedPreferences("ad_preferences", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("show_ads", LaunchActivity.showAds);
                    editor.apply();

                }
            }
        });
    }

    /**
     * Launches the billing flow with the first returned product detail, but only when the client
     * is connected. When it is not, the loop dialog is cancelled at once; a non-OK or empty detail
     * result leaves the dialog to the five-second timer.
     */
    public void purchaseItem(String skuId) {
        if (billingClient.isReady()) {
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(Arrays.asList(skuId)).setType(BillingClient.SkuType.INAPP).build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (list.size() > 0) {
                            billingClient.launchBillingFlow(PremiumActivity.this, BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build());
                        }
                    }
                }
            });
        } else {
            if (dialog12 != null && !isFinishing() && dialog12.isShowing()) {
                dialog12.cancel();
            }
        }
    }

    /**
     * Shows a full-screen, non-cancelable confirmation whose button opens HomeActivity and
     * finishes this screen. isFinishing is checked both before building and before showing, so no
     * dialog is attached to a closing window.
     */
    private void successDialog() {
        if (isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(this, R.style.FullScreenDialogStyle);
        dialog.setContentView(R.layout.success_upgrade_dailog);
        dialog.setCancelable(false);

        TextView okButton = dialog.findViewById(R.id.okay_button);
        TextView view = dialog.findViewById(R.id.Headtxt);
        view.setText("Use Ads Free Version");

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(PremiumActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        if (!isFinishing()) {
            dialog.show();
        }
    }



    /**
     * Adds the earned coins to the stored total in user_data; for example, a stored 40 plus a
     * reward of 10 becomes 50. It also resets initialIncrementDone to false in data_coin.
     */
    private static void updateCoinCount(Activity activity, int earnedCoins) {
        SharedPreferences pref = activity.getSharedPreferences("user_data", android.content.Context.MODE_PRIVATE);
        int currentCoinCount = getCoinCount(activity);
        int newCoinCount = currentCoinCount + earnedCoins;
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("coinCount", newCoinCount);
        editor.apply();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("data_coin", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPreferences.edit();
        editor1.putBoolean("initialIncrementDone", false);
        editor1.apply();
    }

    /**
     * Shows the loop dialog and dismisses it after 5000 ms; errors while building it or while
     * dismissing it are only printed.
     */
    public void dialog() {

        final Dialog dialog = new Dialog(PremiumActivity.this);
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dailog_loop);
            dialog.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                    }
                }
            }, 5000); // 5000 milliseconds = 5 seconds
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First shows the fixed text "1.99 USD /", then replaces it with the price saved by
     * queryProductDetails, or with "1.99 USD " when none has been stored.
     */
    public void update() {
        binding.priceText.setText("1.99 USD /");
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        String defaultPrice = "1.99 USD ";
        String savedPrice = sharedPreferences.getString("price", defaultPrice);

        binding.priceText.setText("" + savedPrice);

    }
}
