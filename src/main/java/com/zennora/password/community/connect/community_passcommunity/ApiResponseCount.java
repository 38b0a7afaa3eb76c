/*
 * Gson fills the private fields from the JSON keys named in the SerializedName annotations, and
 * callers read back only data through getData and, inside it, count through getCount; status, code
 * and message have no getters.
 */
package com.zennora.password.community.connect.community_passcommunity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of use-wifi/count. The nested ApiResponse is the count-user reply, and WifiData is both
 * the body sent to use-wifi/count and the count that comes back.
 */
public class ApiResponseCount {
    @SerializedName("status")
    private String status;
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private WifiData data;

    public WifiData getData() {
        return data;
    }

    /**
     * The count-user reply carries the same fields.
     */
    public static class ApiResponse extends ApiResponseCount {
    }

    public static class WifiData {
        @SerializedName("wifiname")
        private String wifiName;
        @SerializedName("playerid")
        private String playerId;
        @SerializedName("count")
        private int count;

        /**
         * Serializing a body built here sends count as 0, because only a parsed reply sets that
         * field.
         */
        public WifiData(String wifiName, String playerId) {
            this.wifiName = wifiName;
            this.playerId = playerId;
        }

        public int getCount() {
            return count;
        }
    }
}
