// Stand-in for Google Mobile Ads (not served here): every load reports failure, no ad server.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
