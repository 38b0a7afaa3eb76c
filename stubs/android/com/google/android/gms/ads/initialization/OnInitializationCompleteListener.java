// Stand-in for Google Mobile Ads (not served here): every load reports failure, no ad server.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
