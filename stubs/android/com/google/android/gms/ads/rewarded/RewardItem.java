// Stand-in for Google Mobile Ads (not served here): every load reports failure, no ad server.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

}
