package com.zennora.password.community.connect.community_splash.activity;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Receives the result of the rewarded ad load started in SplashActivity.onCreate.
 */
class SplashActivity$10 extends RewardedAdLoadCallback {
    public final Activity context;
    public final SplashActivity splashActivity;

    public SplashActivity$10(SplashActivity splashActivity, Activity activity) {
        this.splashActivity = splashActivity;
        this.context = activity;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError error) {
        SplashActivity splashActivity = this.splashActivity;
        int i = SplashActivity.DEFAULT_CODE;
        splashActivity.adUnavailable = true;
        if (this.splashActivity.adRequested) {
            this.splashActivity.progressDialog.dismissDialog();
            this.splashActivity.navigateToTranslator();
        }
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public final void onAdLoaded(RewardedAd ad) {
        this.splashActivity.rewardedAd = ad;
        this.splashActivity.adUnavailable = false;
        // If adRequested is set, Continue was tapped first, so the ad is shown now. If not,
        // setting it lets the later tap call ShowRewardAds.
        if (this.splashActivity.adRequested) {
            this.splashActivity.ShowRewardAds(this.context);
        } else {
            this.splashActivity.adRequested = true;
        }
    }
}
