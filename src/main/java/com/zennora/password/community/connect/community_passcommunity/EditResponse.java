/*
 * Gson model for the reply of ApiService.Edite: status, code and message around a list of Datum
 * rows that describe one stored network entry. Every field carries @Expose, so it deserializes the
 * same whether or not the Gson instance excludes unexposed fields.
 */
package com.zennora.password.community.connect.community_passcommunity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts as null and stays null when the data key is missing, so callers must check before
     * reading the list.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }


    /**
     * Differs from ApiResponse.Location by typing wifiPassword, location and amount as Object, so
     * the same reply can carry a string or null in them.
     */
    public class Datum {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("playerid")
        @Expose
        private String playerId;
        @SerializedName("wifiname")
        @Expose
        private String wifiName;
        /**
         * An Object-typed field takes whatever JSON type arrives, and JSON null stays null, so
         * callers should check for null before calling toString on the value.
         */
        @SerializedName("wifipassword")
        @Expose
        private Object wifiPassword;
        @SerializedName("latitude")
        @Expose
        private Double latitude;
        @SerializedName("longitude")
        @Expose
        private Double longitude;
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
        @SerializedName("notifiy_time")
        @Expose
        private Object notifyTime;
        @SerializedName("use_wifi")
        @Expose
        private Object useWifi;
        @SerializedName("is_common")
        @Expose
        private Integer isCommon;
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

        /**
         * Returns the raw Object, which callers must test or convert: a JSON string arrives as a
         * String and a number as a Double.
         */
        public final Object getLocation() {
            return this.location;
        }

        public final String getQrCode() {
            return this.qrCode;
        }

        public final String getUserMessage() {
            return this.userMessage;
        }

        public final Object getWifiPassword() {
            return this.wifiPassword;
        }
    }
}
