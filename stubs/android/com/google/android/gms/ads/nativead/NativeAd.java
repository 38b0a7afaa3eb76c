// Stand-in for Google Mobile Ads (not served here): every load reports failure, no ad server.
package com.google.android.gms.ads.nativead;

// Never created here, since no native ad ever loads.
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
