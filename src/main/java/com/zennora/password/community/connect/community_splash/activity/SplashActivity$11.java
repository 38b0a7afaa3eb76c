package com.zennora.password.community.connect.community_splash.activity;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks for the rewarded ad. Both a normal close and a failure to show lead to
 * HomeActivity, so the user is never stuck on the splash.
 */
class SplashActivity$11 extends FullScreenContentCallback {
    public final SplashActivity splashActivity;

    public SplashActivity$11(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Log.d("Tag", "Ad showed fullscreen content.");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        int i = SplashActivity.DEFAULT_CODE;
        this.splashActivity.navigateToTranslator();
    }

    /**
     * Clicks need no handling; navigation waits for the dismissal.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        SplashActivity splashActivity = this.splashActivity;
        int i = SplashActivity.DEFAULT_CODE;
        splashActivity.navigateToTranslator();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        Log.d("Tag", "Ad recorded an impression.");
    }
}
