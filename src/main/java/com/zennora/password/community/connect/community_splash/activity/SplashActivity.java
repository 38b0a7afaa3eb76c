package com.zennora.password.community.connect.community_splash.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.zennora.password.community.connect.R;
import com.zennora.password.community.connect.community_main.HomeActivity;
import com.zennora.password.community.connect.databinding.ActivitySplashBinding;
import com.zennora.password.community.connect.wifi_ads.CustomProgressDialog;
import com.zennora.password.community.connect.wifi_ads.NativeadsLoad;

/**
 * Entry screen. The user must accept the terms; then a rewarded ad plays if one is ready, and
 * HomeActivity opens.
 */
public class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set when no rewarded ad can be had: ads off, empty unit id, failed load or no ad object.
     * After that, Continue goes straight to HomeActivity.
     */
    public boolean adUnavailable = false;
    /**
     * Shared by the ad load callback and the Continue click. Whichever comes first sets it, and
     * the second one sees it set and shows the ad.
     */
    public boolean adRequested = false;
    public CheckBox acceptCheckBox;
    public ImageView splashImage;
    public LinearLayout continueButton;
    public TextView policyLink, termsLink, helpLink, rateButton;
    public RewardedAd rewardedAd;
    public CustomProgressDialog progressDialog;
    public ActivitySplashBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SplashActivity contex = SplashActivity.this;
        splashImage = findViewById(R.id.splashImage);
        SharedPreferences preferences = getSharedPreferences("MyPref", MODE_PRIVATE);

        ReviewManager manager = ReviewManagerFactory.create(contex);

        // The static image is shown only when ads or the splash are turned off.
        if (!(LaunchActivity.showAds && LaunchActivity.splashEnabled)) {
            splashImage.setVisibility(View.VISIBLE);
        }


        progressDialog = new CustomProgressDialog(this);
        String adIdToLoadd = LaunchActivity.rewardedAdIdStart;
        // An empty unit id counts as no ad, so Continue never waits for one.
        if (!LaunchActivity.showAds || adIdToLoadd.isEmpty()) {
            adUnavailable = true;
            if (adRequested) {
                progressDialog.dismissDialog();
                navigateToTranslator();
            }
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load is asynchronous. SplashActivity$10 gets the result, which may arrive before
            // or after the Continue click.
            RewardedAd.load(this, adIdToLoadd, adRequest, new SplashActivity$10(this, this));
        }
        if (LaunchActivity.showAds) {
            // A native ad cached by an earlier load is reused instead of being fetched again.
            if (LaunchActivity.splashNativeAd != null) {
                binding.logoImage.setVisibility(View.GONE);
                binding.adView.setVisibility(View.VISIBLE);
                binding.adView.setNativeAd(LaunchActivity.splashNativeAd);
            } else {
                NativeadsLoad.SplashNativeLoad(SplashActivity.this, LaunchActivity.splashNativeId, new SplashActivity$12(this));
            }
        } else {
            binding.adView.setVisibility(View.GONE);
        }

        NativeadsLoad.MainNativeLoad(SplashActivity.this, LaunchActivity.mainNativeId, new SplashActivity$9());

        SharedPreferences perStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);

        LinearLayout linearLayouttt = findViewById(R.id.linearLayout2);
        acceptCheckBox = findViewById(R.id.acceptCheckBox);
        // Starts checked, so Continue works without the user touching the box.
        acceptCheckBox.setChecked(true);

        linearLayouttt.setOnClickListener(new SplashActivity$1(this));

        TextView shareButton = findViewById(R.id.shareLink);
        policyLink = findViewById(R.id.policyLink);
        termsLink = findViewById(R.id.termsLink);
        helpLink = findViewById(R.id.helpLink);
        rateButton = findViewById(R.id.rateButton);

        shareButton.setOnClickListener(new SplashActivity$2(this));

        rateButton.setOnClickListener(new SplashActivity$3(this));

        policyLink.setOnClickListener(new SplashActivity$4(this));

        termsLink.setOnClickListener(new SplashActivity$5(this));

        helpLink.setOnClickListener(new SplashActivity$6(this));

        continueButton = findViewById(R.id.linearLayout3);
        SharedPreferences sharedPref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        boolean firstTime = sharedPref.getBoolean("showCustomDialog", false);

        continueButton.setOnClickListener(new SplashActivity$7(this));

        acceptCheckBox.setOnCheckedChangeListener(new SplashActivity$8(this));

    }

    /**
     * Shows the loaded rewarded ad. With no ad it acts like a failed load, and leaves the screen
     * if the user is already waiting.
     */
    public final void ShowRewardAds(Activity context) {

        if (rewardedAd != null) {
            // The callback must be in place before show, so that closing the ad moves on to
            // HomeActivity.
            rewardedAd.setFullScreenContentCallback(new SplashActivity$11(this));

            rewardedAd.show(context, rewardItem -> {
            });
            progressDialog.dismissDialog();
        } else {
            adUnavailable = true;
            if (adRequested) {
                progressDialog.dismissDialog();
                navigateToTranslator();
            }
        }
    }



    /**
     * Finishing here keeps the splash out of the back stack, so Back from HomeActivity does not
     * return to it.
     */
    public final void navigateToTranslator() {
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
}
