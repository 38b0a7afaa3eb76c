/*
 * Holds the JSON reply that Gson builds for the nearest-location lookup and the delete call in
 * ApiService. The reply is a status code, a message and a status string around a list of Location
 * records. Each @SerializedName ties a field to its JSON key, so renaming a Java field is
 * harmless, but changing an annotation string breaks the mapping. Location carries one shared
 * network entry: its coordinates, credentials, QR image path, paid flag and server-computed
 * distance.
 */
package com.zennora.password.community.connect.community_passcommunity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private List<Location> data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;


    // Getters and Setters
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Location> getData() {
        return data;
    }

    public void setData(List<Location> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    // Inner class for Data
    public static class Location {
        @SerializedName("id")
        private Integer id;
        @SerializedName("playerid")
        private String playerId;
        @SerializedName("wifiname")
        private String wifiName;
        @SerializedName("wifipassword")
        private String wifiPassword;
        @SerializedName("QR_code")
        private String qrCode;
        @SerializedName("location")
        private String location;
        /**
         * Primitive doubles, so a missing latitude or longitude key leaves 0.0, which is a real
         * coordinate and not a marker for absence.
         */
        @SerializedName("latitude")
        private double latitude;
        @SerializedName("longitude")
        private double longitude;
        @SerializedName("banner")
        private String banner;
        @SerializedName("user_message")
        private String userMessage;
        @SerializedName("space_atmosphere")
        private String spaceAtmosphere;
        /**
         * Declared Object so Gson accepts any JSON type here; it yields null, a String, a Double,
         * a Boolean, a list or a map depending on what arrives.
         */
        @SerializedName("notifiy_time")
        private Object notifyTime;
        @SerializedName("use_wifi")
        private Object useWifi;
        /**
         * Integer flags rather than booleans, so the JSON must carry numbers, and each is null
         * when its key is absent.
         */
        @SerializedName("is_common")
        private Integer isCommon;
        @SerializedName("is_paid")
        private Integer isPaid;
        /**
         * Kept as a String, so any arithmetic on the price needs the caller to parse it first.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("updated_at")
        private String updatedAt;
        @SerializedName("deleted_at")
        private Object deletedAt;
        /**
         * Boxed, so a reply without a distance key leaves it null.
         */
        @SerializedName("distance")
        private Double distance;

        // Getters and Setters
        public final String getAmount() {
            return amount;
        }

        public final String getQrCode() {
            return qrCode;
        }

        /**
         * Unboxes the Double field, so calling this on a row whose distance is null throws
         * NullPointerException; call it only on rows from a reply that includes distance.
         */
        public final double getDistance() {
            return distance;
        }

        public final Integer getId() {
            return id;
        }

        public final Integer getIsCommon() {
            return isCommon;
        }

        public final Integer getIsPaid() {
            return isPaid;
        }

        public final double getLatitude() {
            return latitude;
        }

        public final String getLocation() {
            return location;
        }

        public final double getLongitude() {
            return longitude;
        }

        public final String getUserMessage() {
            return userMessage;
        }

        public final String getWifiName() {
            return wifiName;
        }

        public final String getWifiPassword() {
            return wifiPassword;
        }

        public final void setAmount(String amount) {
            this.amount = amount;
        }

        public final void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public final void setDistance(Double distance) {
            this.distance = distance;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setIsCommon(Integer isCommon) {
            this.isCommon = isCommon;
        }

        public final void setIsPaid(Integer isPaid) {
            this.isPaid = isPaid;
        }

        public final void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public final void setLocation(String location) {
            this.location = location;
        }

        public final void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public final void setUserMessage(String userMessage) {
            this.userMessage = userMessage;
        }

        public final void setWifiName(String wifiName) {
            this.wifiName = wifiName;
        }

        public final void setWifiPassword(String wifiPassword) {
            this.wifiPassword = wifiPassword;
        }
    }
}
