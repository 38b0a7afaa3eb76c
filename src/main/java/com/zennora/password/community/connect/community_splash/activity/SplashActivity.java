/*
 * Runs the splash screen. It has a terms checkbox that must be ticked, links to premium, share,
 * rate and web pages, a native ad that replaces the logo, and a rewarded ad that plays between
 * Continue and HomeActivity. onCreate starts the rewarded load at once. The two flags
 * adUnavailable and adRequested are shared with the load and click callbacks, and they decide
 * which event, the load result or the Continue click, moves the user on. Each listener is a static
 * nested class that holds this activity and reads its fields directly. From Continue the user goes
 * to the rewarded ad or to navigateToHome, which finishes this screen.
 */
package com.zennora.password.community.connect.community_splash.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.zennora.password.community.connect.R;
import com.zennora.password.community.connect.community_main.HomeActivity;
import com.zennora.password.community.connect.community_prem.PremiumActivity;
import com.zennora.password.community.connect.community_splash.utils.Globals;
import com.zennora.password.community.connect.databinding.ActivitySplashBinding;
import com.zennora.password.community.connect.wifi_ads.AdsInterface;
import com.zennora.password.community.connect.wifi_ads.CustomProgressDialog;
import com.zennora.password.community.connect.wifi_ads.NativeadsLoad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set when the rewarded ad cannot be had: ads are off, the ad unit id is empty, the load
     * failed, or ShowRewardAds ran with no loaded ad. onAdLoaded clears it. While it is true,
     * Continue goes straight home.
     */
    public boolean adUnavailable = false;
    /**
     * Set by whichever of two events comes first: the Continue click, where the user now waits
     * behind the progress dialog, or onAdLoaded, where the ad is ready and waits for a click. The
     * second event finds it true and acts. Example: the ad loads at 1 s and the click comes at 3
     * s, so onAdLoaded sets it and the click calls ShowRewardAds. If the click comes at 1 s and
     * the load at 3 s, the click sets it and onAdLoaded shows the ad.
     */
    public boolean adRequested = false;
    public CheckBox acceptCheckBox;
    public ImageView splashImage;
    public LinearLayout continueButton;
    public TextView policyLink, termsLink, helpLink, rateButton;
    /**
     * Null until onAdLoaded stores the loaded ad.
     */
    public RewardedAd rewardedAd;
    /**
     * Shown when Continue is clicked before the ad is ready. It is dismissed by ShowRewardAds or
     * by a failed load.
     */
    public CustomProgressDialog progressDialog;
    public ActivitySplashBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        splashImage = findViewById(R.id.splashImage);
        SharedPreferences preferences = getSharedPreferences("MyPref", MODE_PRIVATE);

        ReviewManager manager = ReviewManagerFactory.create(this);

        // The static image appears unless both showAds and splashEnabled are on in LaunchActivity.
        if (!(LaunchActivity.showAds && LaunchActivity.splashEnabled)) {
            splashImage.setVisibility(View.VISIBLE);
        }


        // Created before the load starts because the load callbacks may dismiss it.
        progressDialog = new CustomProgressDialog(this);
        String adIdToLoadd = LaunchActivity.rewardedAdIdStart;
        if (!LaunchActivity.showAds || adIdToLoadd.isEmpty()) {
            adUnavailable = true;
            if (adRequested) {
                progressDialog.dismissDialog();
                navigateToHome();
            }
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load is asynchronous. RewardedLoadCallback gets the result, which may arrive before
            // or after the Continue click.
            RewardedAd.load(this, adIdToLoadd, adRequest, new RewardedLoadCallback(this, this));
        }
        if (LaunchActivity.showAds) {
            // A native ad cached in LaunchActivity by an earlier splash is reused. Otherwise one
            // is loaded, and SplashNativeListener caches it there.
            if (LaunchActivity.splashNativeAd != null) {
                binding.logoImage.setVisibility(View.GONE);
                binding.adView.setVisibility(View.VISIBLE);
                binding.adView.setNativeAd(LaunchActivity.splashNativeAd);
            } else {
                NativeadsLoad.SplashNativeLoad(SplashActivity.this, LaunchActivity.splashNativeId, new SplashNativeListener(this));
            }
        } else {
            binding.adView.setVisibility(View.GONE);
        }

        // This runs whatever showAds says. MainNativeListener has empty callbacks, so the result
        // changes nothing on this screen.
        NativeadsLoad.MainNativeLoad(SplashActivity.this, LaunchActivity.mainNativeId, new MainNativeListener());

        SharedPreferences perStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);

        LinearLayout linearLayouttt = findViewById(R.id.linearLayout2);
        acceptCheckBox = findViewById(R.id.acceptCheckBox);
        // Ticked on each creation, so Continue works without the user touching the box.
        acceptCheckBox.setChecked(true);

        // linearLayout2 opens the premium screen, gated on the same checkbox as Continue.
        linearLayouttt.setOnClickListener(new PremiumClickListener(this));

        TextView shareButton = findViewById(R.id.shareLink);
        policyLink = findViewById(R.id.policyLink);
        termsLink = findViewById(R.id.termsLink);
        helpLink = findViewById(R.id.helpLink);
        rateButton = findViewById(R.id.rateButton);

        shareButton.setOnClickListener(new ShareClickListener(this));

        rateButton.setOnClickListener(new RateClickListener(this));

        policyLink.setOnClickListener(new PolicyClickListener(this));

        termsLink.setOnClickListener(new TermsClickListener(this));

        helpLink.setOnClickListener(new HelpClickListener(this));

        continueButton = findViewById(R.id.linearLayout3);
        SharedPreferences sharedPref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        boolean firstTime = sharedPref.getBoolean("showCustomDialog", false);

        continueButton.setOnClickListener(new ContinueClickListener(this));

        acceptCheckBox.setOnCheckedChangeListener(new AcceptCheckedListener(this));

    }

    /**
     * With a ready ad, it attaches RewardedContentCallback so that closing or failing the ad leads
     * home. It then shows the ad with an empty reward listener and drops the progress dialog. With
     * no ad, it marks the ad unavailable and goes home if the user is already waiting; otherwise
     * the next Continue goes home.
     */
    public final void ShowRewardAds(Activity context) {

        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this));

            rewardedAd.show(context, rewardItem -> {
            });
            progressDialog.dismissDialog();
        } else {
            adUnavailable = true;
            if (adRequested) {
                progressDialog.dismissDialog();
                navigateToHome();
            }
        }
    }



    /**
     * finish() removes the splash, so Back from HomeActivity does not return here.
     */
    public final void navigateToHome() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    static class PremiumClickListener implements View.OnClickListener {
        public final SplashActivity splashActivity;

        public PremiumClickListener(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public final void onClick(View view) {
            SplashActivity splashActivity = this.splashActivity;
            if (splashActivity.acceptCheckBox.isChecked()) {
                // Opens PremiumActivity with the boolean extra splashremove set to true. This
                // screen is not finished and stays underneath.
                splashActivity.startActivity(new Intent(splashActivity, PremiumActivity.class).putExtra("splashremove", true));
                return;
            }
            // The red tint stays until the box is toggled, when AcceptCheckedListener resets it.
            splashActivity.acceptCheckBox.setButtonTintList(ColorStateList.valueOf(splashActivity.getApplicationContext().getColor(R.color.color_red)));
            Toast.makeText(splashActivity, "Please Check this button", Toast.LENGTH_LONG).show();
        }
    }

    static class ShareClickListener implements View.OnClickListener {
        public final SplashActivity splashActivity;

        public ShareClickListener(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public final void onClick(View v) {
            InputStream inputStream = this.splashActivity.getResources().openRawResource(R.raw.applogosplash);
            // Uses a fixed name in the external cache directory, so each share overwrites the
            // previous copy.
            File file = new File(this.splashActivity.getExternalCacheDir(), "image.png");
            // Both streams close when the copy ends, also when it fails.
            try (inputStream; FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // Copies in 1024-byte chunks. read returns -1 at the end of the stream and may
                // fill only part of the buffer, which is why write uses length.
                byte[] buffer = new byte[1024];
                while (true) {
                    int length = inputStream.read(buffer);
                    if (length == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, length);
                }
                fileOutputStream.flush();
            } catch (Exception e) {
                // Any I/O failure ends the click without a message and without opening the
                // chooser.
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            // The text extra carries the store listing link built from this package's name, beside
            // the image.
            String shareMessage = "https://play.google.com/store/apps/details?id=" + this.splashActivity.getPackageName();
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // The authority must match a FileProvider declared with that name. Otherwise
            // getUriForFile throws IllegalArgumentException, and it also throws if the file lies
            // outside the provider's configured paths.
            Uri photoURI = FileProvider.getUriForFile(this.splashActivity, this.splashActivity.getPackageName() + ".provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            this.splashActivity.startActivity(Intent.createChooser(intent, "Share Image using"));
        }
    }

    static class RateClickListener implements View.OnClickListener {
        public final SplashActivity splashActivity;

        public RateClickListener(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public final void onClick(View view) {
            SplashActivity splashActivity = this.splashActivity;
            // market: URIs need an app that handles them. With none installed, startActivity
            // throws ActivityNotFoundException, and the catch below shows a toast instead.
            Uri uri = Uri.parse("market://details?id=" + splashActivity.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // The store opens in its own task.
                goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                splashActivity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(splashActivity, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
            }
        }
    }

    static class PolicyClickListener implements View.OnClickListener {
        public final SplashActivity splashActivity;

        public PolicyClickListener(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public final void onClick(View view) {
            // link to privacy policy
            if (Globals.isNetworkAvailable(this.splashActivity)) {
                // No extra is passed, so the policy, terms and help links open the same
                // WebActivity page.
                this.splashActivity.startActivity(new Intent(this.splashActivity, WebActivity.class));
            } else {
                // When offline, the click only shows a toast and nothing opens.
                Toast.makeText(this.splashActivity.getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    static class TermsClickListener implements View.OnClickListener {
        public final SplashActivity splashActivity;

        public TermsClickListener(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public final void onClick(View view) {
            // link to terms and conditions
            if (Globals.isNetworkAvailable(this.splashActivity)) {
                // Same network check and the same target as PolicyClickListener.
                this.splashActivity.startActivity(new Intent(this.splashActivity, WebActivity.class));
            } else {
                Toast.makeText(this.splashActivity.getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    static class HelpClickListener implements View.OnClickListener {
        public final SplashActivity splashActivity;

        public HelpClickListener(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public final void onClick(View view) {
            // link to help section
            if (Globals.isNetworkAvailable(this.splashActivity)) {
                // Same network check and the same target as PolicyClickListener.
                this.splashActivity.startActivity(new Intent(this.splashActivity, WebActivity.class));
            } else {
                Toast.makeText(this.splashActivity.getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    static class ContinueClickListener implements View.OnClickListener {
        public final SplashActivity splashActivity;

        public ContinueClickListener(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public final void onClick(View v) {
            // With the box ticked there are three cases. If the ad is unavailable, it goes home at
            // once. If the ad is loaded, or an earlier click is already waiting, it calls
            // ShowRewardAds. Otherwise it shows the wait dialog and leaves the rest to onAdLoaded
            // or onAdFailedToLoad.
            if (this.splashActivity.acceptCheckBox.isChecked()) {
                if (this.splashActivity.adUnavailable) {
                    this.splashActivity.navigateToHome();
                    return;
                } else if (this.splashActivity.adRequested) {
                    // A second click while the ad is still loading reaches here with rewardedAd
                    // null. ShowRewardAds then takes its no-ad path and goes home.
                    this.splashActivity.ShowRewardAds(this.splashActivity);
                    return;
                } else {
                    this.splashActivity.progressDialog.showDialog("Loading Ads Please Wait...");
                    // RewardedLoadCallback reads this when the load finishes.
                    this.splashActivity.adRequested = true;
                    return;
                }
            }
            // The box is unticked, so it turns red as a hint until the next toggle.
            this.splashActivity.acceptCheckBox.setButtonTintList(ColorStateList.valueOf(this.splashActivity.getApplicationContext().getColor(R.color.color_red)));
            Toast.makeText(this.splashActivity, "Please Check this button", Toast.LENGTH_LONG).show();
        }
    }

    static class AcceptCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public final SplashActivity splashActivity;

        public AcceptCheckedListener(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Any toggle, on or off, restores main_color and clears the red warning tint.
            buttonView.setButtonTintList(ColorStateList.valueOf(this.splashActivity.getApplicationContext().getColor(R.color.main_color)));
        }
    }

    static class MainNativeListener implements AdsInterface.OnWalkthroughNativeListener {

        @Override
        public final void OnWalkthroughNativeSelected(NativeAd nativeAd) {
        }

        @Override
        public final void onAdFailedToLoad() {
        }
    }

    static class RewardedLoadCallback extends RewardedAdLoadCallback {
        /**
         * The activity passed to RewardedAd.show. onCreate passes the same SplashActivity as both
         * constructor arguments.
         */
        public final Activity context;
        public final SplashActivity splashActivity;

        public RewardedLoadCallback(SplashActivity splashActivity, Activity activity) {
            this.splashActivity = splashActivity;
            this.context = activity;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError error) {
            SplashActivity splashActivity = this.splashActivity;
            // If no user is waiting, the next Continue sees this flag and goes home without an ad.
            splashActivity.adUnavailable = true;
            if (this.splashActivity.adRequested) {
                this.splashActivity.progressDialog.dismissDialog();
                this.splashActivity.navigateToHome();
            }
        }

        @Override
        public final void onAdLoaded(RewardedAd ad) {
            this.splashActivity.rewardedAd = ad;
            this.splashActivity.adUnavailable = false;
            // The user clicked first and is waiting behind the dialog, so the ad shows now.
            // Otherwise the flag marks the ad as ready for the next click.
            if (this.splashActivity.adRequested) {
                this.splashActivity.ShowRewardAds(this.context);
            } else {
                this.splashActivity.adRequested = true;
            }
        }
    }

    static class RewardedContentCallback extends FullScreenContentCallback {
        public final SplashActivity splashActivity;

        public RewardedContentCallback(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public final void onAdShowedFullScreenContent() {
            Log.d("Tag", "Ad showed fullscreen content.");
        }

        @Override
        public final void onAdDismissedFullScreenContent() {
            // Closing the ad leads home whether or not a reward was earned. The reward listener in
            // ShowRewardAds is empty.
            this.splashActivity.navigateToHome();
        }

        @Override
        public final void onAdClicked() {
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError error) {
            SplashActivity splashActivity = this.splashActivity;
            // A failure to show also goes home, so the user does not stay on the splash.
            splashActivity.navigateToHome();
        }

        @Override
        public final void onAdImpression() {
            Log.d("Tag", "Ad recorded an impression.");
        }
    }

    static class SplashNativeListener implements AdsInterface.OnThemeListener {
        public final SplashActivity splashActivity;

        public SplashNativeListener(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public final void OnThemeNativeSelected(NativeAd nativeAd) {
            // Cached in LaunchActivity so that a later SplashActivity can show it without a new
            // load.
            LaunchActivity.splashNativeAd = nativeAd;
            // The ad takes the logo's place.
            this.splashActivity.binding.logoImage.setVisibility(View.GONE);
            this.splashActivity.binding.adView.setVisibility(View.VISIBLE);
            this.splashActivity.binding.adView.setNativeAd(nativeAd);
        }

        @Override
        public final void onAdFailedToLoad() {
            // If the native ad fails, the logo stays visible and only the ad view is hidden.
            this.splashActivity.binding.adView.setVisibility(View.GONE);
        }
    }
}
