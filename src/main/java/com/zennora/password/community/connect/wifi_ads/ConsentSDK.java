/*
 * Builds the ad request that every native ad load uses; each call returns a new default request
 * and ignores the activity.
 */
package com.zennora.password.community.connect.wifi_ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {

    /**
     * No consent form is kept here, so every screen gets a plain request.
     */
    public static AdRequest getAdRequest(Activity activity) {
        return new AdRequest.Builder().build();
    }
}
