package com.zennora.password.community.connect.community_splash.activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zennora.password.community.connect.wifi_ads.AdsInterface;

/**
 * Result of loading the splash native ad when none was cached.
 */
class SplashActivity$12 implements AdsInterface.OnThemeListener {
    public final SplashActivity splashActivity;

    public SplashActivity$12(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override // com.zennora.password.community.connect.wifi_ads.AdsInterface.OnThemeListener
    public final void OnThemeNativeSelected(NativeAd nativeAd) {
        // Cached in LaunchActivity, so later visits to this screen show it without loading again.
        LaunchActivity.splashNativeAd = nativeAd;
        // 8 is View.GONE and 0 is View.VISIBLE, so the ad takes the logo's place.
        this.splashActivity.binding.logoImage.setVisibility(8);
        this.splashActivity.binding.adView.setVisibility(0);
        this.splashActivity.binding.adView.setNativeAd(nativeAd);
    }

    @Override // com.zennora.password.community.connect.wifi_ads.AdsInterface.OnThemeListener
    public final void onAdFailedToLoad() {
        // On failure only the ad view is hidden; the logo stays.
        this.splashActivity.binding.adView.setVisibility(8);
    }
}
