/*
 * Gson model for the location lookup reply, with each field bound to the JSON key in its
 * annotation. Only loc is readable from outside, so the other parsed fields are not used anywhere
 * in this code.
 */
package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

import com.google.gson.annotations.SerializedName;

public class LatlongResponse {

    @SerializedName("loc")
    private String loc;

    @SerializedName("org")
    private String org;

    @SerializedName("city")
    private String city;

    @SerializedName("region")
    private String region;

    @SerializedName("country")
    private String country;

    @SerializedName("postal")
    private String postal;

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("ip")
    private String ip;

    @SerializedName("readme")
    private String readme;

    /**
     * Returns the loc text exactly as received, or null when the reply had no loc key, because
     * Gson leaves absent fields unset.
     */
    public final String getLoc() {
        return loc;
    }


}
