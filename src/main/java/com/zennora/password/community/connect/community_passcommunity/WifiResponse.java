/*
 * Gson model of a server reply: an envelope with status, message and numeric code, wrapping one
 * Wi-Fi record in data. @SerializedName maps each field to its JSON key, so renaming a Java field
 * is safe but changing the string breaks parsing. Only banner, id and QR code can be read from the
 * record.
 */
package com.zennora.password.community.connect.community_passcommunity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * A primitive int, so a missing "code" key leaves 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private WifiData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public WifiData getData() {
        return data;
    }

    public void setData(WifiData data) {
        this.data = data;
    }

    public static class WifiData {

        @SerializedName("wifiname")
        @Expose
        private String wifiName;
        @SerializedName("wifipassword")
        @Expose
        private String wifiPassword;
        /**
         * Primitive doubles, so missing coordinates read as 0.0 rather than null.
         */
        @SerializedName("latitude")
        @Expose
        private double latitude;
        @SerializedName("longitude")
        @Expose
        private double longitude;
        @SerializedName("QR_code")
        @Expose
        private String qrCode;
        @SerializedName("banner")
        @Expose
        private String banner;
        @SerializedName("user_message")
        @Expose
        private String userMessage;
        @SerializedName("space_atmosphere")
        @Expose
        private String spaceAtmosphere;
        /**
         * Boxed, so a missing or null "id" stays null; unboxing getId() then throws.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        /**
         * Object-typed fields take whatever JSON arrives: Gson yields a String, Double, Boolean,
         * map, list or null.
         */
        @SerializedName("notifiy_time")
        @Expose
        private Object notifyTime;
        @SerializedName("use_wifi")
        @Expose
        private Object useWifi;
        /**
         * Boxed integer flags, null when the key is absent.
         */
        @SerializedName("is_common")
        @Expose
        private Integer isCommon;
        @SerializedName("playerid")
        @Expose
        private String playerId;
        @SerializedName("location")
        @Expose
        private Object location;
        @SerializedName("is_paid")
        @Expose
        private Integer isPaid;
        @SerializedName("amount")
        @Expose
        private Object amount;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;
        @SerializedName("deleted_at")
        @Expose
        private Object deletedAt;

        public String getBanner() {
            return banner;
        }

        public Integer getId() {
            return id;
        }

        public String getQrCode() {
            return qrCode;
        }

    }

}
