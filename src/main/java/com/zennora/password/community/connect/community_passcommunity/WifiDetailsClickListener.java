package com.zennora.password.community.connect.community_passcommunity;

import android.view.View;

/**
 * Holds the row's values from when it was bound, so a click uses those values even if the list
 * changes later.
 */
public final class WifiDetailsClickListener implements View.OnClickListener {
    public final WifiAdapter adapter;
    public final String wifiName;
    public final String wifiPassword;
    public final double latitude;
    public final double longitude;
    public final double distance;
    public final String qrCode;
    public final String banner;
    public final String spaceAtmosphere;
    public final int wifiId;
    public final int position;

    /**
     * Argument order differs from field order: distance comes after spaceAtmosphere, so callers
     * must follow this signature.
     */
    public WifiDetailsClickListener(WifiAdapter wifiAdapter, String wifiName, String wifiPassword, double latitude, double longitude, String qrCode, String banner, String spaceAtmosphere, double distance, int wifiId, int position) {
        this.adapter = wifiAdapter;
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.qrCode = qrCode;
        this.banner = banner;
        this.spaceAtmosphere = spaceAtmosphere;
        this.wifiId = wifiId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WifiAdapter wifiAdapter = this.adapter;
        String name = this.wifiName;
        String password = this.wifiPassword;
        // Distance is forwarded right after longitude, along with the clicked view.
        WifiAdapter.showRewardedPasswordAds(wifiAdapter, name, password, this.latitude, this.longitude, this.distance, this.qrCode, this.banner, this.spaceAtmosphere, this.wifiId, this.position, view);
    }
}
