/*
 * Groups eight callback interfaces of the same shape, each reporting either a loaded NativeAd or a
 * load failure. Each one pairs its own selection method, which receives the NativeAd, with a
 * shared onAdFailedToLoad. A caller implements one of them to learn whether its native ad arrived.
 */
package com.zennora.password.community.connect.wifi_ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdsInterface {
    /**
     * The selection method names differ between interfaces, so one class can implement several
     * without clashes. However, a single onAdFailedToLoad implementation would then serve all of
     * them.
     */
    public interface HomeNativeListener {
        public void onHomeNativeSelected(NativeAd nativeAd);
        public void onAdFailedToLoad();


    }

    public interface OnLanguageNativeListener {
        public void OnLanguageNativeSelected(NativeAd nativeAd);
        public void onAdFailedToLoad();

    }

    public interface OnSettingNativeListener {
        public void OnSettingNativeSelected(NativeAd nativeAd);
        public void onAdFailedToLoad();

    }

    public interface OnThemeListener {
        public void OnThemeNativeSelected(NativeAd nativeAd);
        public void onAdFailedToLoad();

    }
    public interface OnPrivacyNativeListener{
        void OnPrivacyNativeSelected(NativeAd nativeAd);
        public void onAdFailedToLoad();
    }

    public interface OnWalkthroughNativeListener{
        void OnWalkthroughNativeSelected(NativeAd nativeAd);
        public void onAdFailedToLoad();
    }

    public interface OnPermissionNativeListener{
        void OnPermissionNativeSelected(NativeAd nativeAd);
        public void onAdFailedToLoad();
    }

    public interface OnNotifictionNativeListener{
        void OnNotifictionNativeSelected(NativeAd nativeAd);
        public void onAdFailedToLoad();
    }
}
