/*
 * Immutable holder for a key, a location and a network password; the values are set once through
 * the constructor, read back through getters and never checked or parsed.
 */
package com.zennora.password.community.connect.community_passcommunity.become_wifi_unlock;

public class QrCodeData {

    private String key;
    private String location;
    private String networkPassword;

    public QrCodeData(String key, String location, String networkPassword) {
        this.key = key;
        this.location = location;
        this.networkPassword = networkPassword;
    }

    public String getKey() {
        return key;
    }

    public String getLocation() {
        return location;
    }

    public String getNetworkPassword() {
        return networkPassword;
    }
}
