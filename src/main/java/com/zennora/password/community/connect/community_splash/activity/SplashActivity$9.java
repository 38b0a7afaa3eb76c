package com.zennora.password.community.connect.community_splash.activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zennora.password.community.connect.wifi_ads.AdsInterface;

/**
 * Both callbacks are empty, so this screen ignores the result of the main native ad load started
 * in onCreate.
 */
class SplashActivity$9 implements AdsInterface.OnWalkthroughNativeListener {

    @Override // com.zennora.password.community.connect.wifi_ads.AdsInterface.OnWalkthroughNativeListener
    public final void OnWalkthroughNativeSelected(NativeAd nativeAd) {
    }

    @Override // com.zennora.password.community.connect.wifi_ads.AdsInterface.OnWalkthroughNativeListener
    public final void onAdFailedToLoad() {
    }
}
