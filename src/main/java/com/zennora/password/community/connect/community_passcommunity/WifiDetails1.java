/*
 * Gson model whose annotated fields map JSON keys, covering both the Wi‑Fi entry fields and a
 * response envelope with message, status, code and a data list of locations. Gson fills the
 * private fields by reflection.
 */
package com.zennora.password.community.connect.community_passcommunity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import okhttp3.MultipartBody;

public class WifiDetails1 {
    @SerializedName("wifiname")
    private String wifiName;
    @SerializedName("wifipassword")
    private String wifiPassword;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("distance")
    private double distance;
    @SerializedName("amount")
    private String amount;
    @SerializedName("user_message")
    private String userMessage;
    @SerializedName("space_atmosphere")
    private String spaceAtmosphere;
    @SerializedName("image")
    private MultipartBody.Part image;
    @Expose
    @SerializedName("QR_code")
    private String qrCode;
    @SerializedName("banner")
    private MultipartBody.Part banner;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;
    @SerializedName("code")
    private int code;
    /**
     * Holds the location list of a response, using the same Location type that WifiAdapter binds.
     */
    @SerializedName("data")
    private List<ApiResponse.Location> data;
}
