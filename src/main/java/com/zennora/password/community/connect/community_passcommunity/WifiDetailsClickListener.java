/*
 * Captures one network's details at construction and, on click, forwards them together with the
 * clicked view to WifiAdapter.showRewardedPasswordAds. iscommon and ispaid are passed through as
 * plain ints.
 */
package com.zennora.password.community.connect.community_passcommunity;

import android.view.View;

public final class WifiDetailsClickListener implements View.OnClickListener {
    public final WifiAdapter adapter;
    public final String wifiName;
    public final String wifiPassword;
    public final double latitude;
    public final double longitude;
    public final double distance;
    public final String wifiAddress;
    public final String wifiuserMsg;
    public final String amount;
    public final int iscommon;
    public final int ispaid;

    /**
     * Argument order differs from field order: distance comes after amount, so callers
     * must follow this signature.
     */
    public WifiDetailsClickListener(WifiAdapter wifiAdapter, String wifiName, String wifiPassword, double latitude, double longitude, String wifiAddress, String wifiuserMsg, String amount, double distance, int iscommon, int ispaid) {
        this.adapter = wifiAdapter;
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.wifiAddress = wifiAddress;
        this.wifiuserMsg = wifiuserMsg;
        this.amount = amount;
        this.iscommon = iscommon;
        this.ispaid = ispaid;
    }

    @Override
    public final void onClick(View view) {
        // In the forwarded call, distance sits right after longitude, so the order differs from
        // this class's constructor.
        WifiAdapter.showRewardedPasswordAds(this.adapter, this.wifiName, this.wifiPassword, this.latitude, this.longitude, this.distance, this.wifiAddress, this.wifiuserMsg, this.amount, this.iscommon, this.ispaid, view);
    }
}
