/*
 * Starts one native ad load per call and passes the outcome to the screen's listener: a loaded ad
 * goes to the listener's selection method, and a failed load goes to its onAdFailedToLoad. Both
 * methods send the request that ConsentSDK.getAdRequest builds, so a change there applies to every
 * load.
 */
package com.zennora.password.community.connect.wifi_ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads a native ad for one screen and reports it to that screen's listener.
 */
public class NativeadsLoad {

    /**
     * The LoadAdError is dropped, so the listener learns only that the load failed, not why.
     */
    public static void MainNativeLoad(Activity activity, String adUnitId, AdsInterface.OnWalkthroughNativeListener listener) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> listener.OnWalkthroughNativeSelected(nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        listener.onAdFailedToLoad();
                    }
                })
                .build()
                .loadAd(ConsentSDK.getAdRequest(activity));
    }

    /**
     * Same as MainNativeLoad except for the listener type and the success method it calls,
     * OnThemeNativeSelected.
     */
    public static void SplashNativeLoad(Activity activity, String adUnitId, AdsInterface.OnThemeListener listener) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> listener.OnThemeNativeSelected(nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        listener.onAdFailedToLoad();
                    }
                })
                .build()
                .loadAd(ConsentSDK.getAdRequest(activity));
    }
}
