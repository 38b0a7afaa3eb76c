/*
 * Declares the HTTP endpoints that Retrofit turns into calls: three multipart inserts for shared,
 * paid and open networks, lookups for edit data, nearest locations, user counts and the inbox, and
 * delete, message and usage-count posts. Each method only builds a Call, and nothing is sent until
 * the caller runs execute or enqueue on it. Relative paths are resolved against the Retrofit base
 * URL.
 */
package com.zennora.password.community.connect.community_passcommunity;

import com.zennora.password.community.connect.community_passcommunity.NearestPassword.LatlongResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    @Multipart
    @POST("wifi-insert")
    Call<WifiResponse> insertwifi(
            @Part("wifiname") RequestBody wifiName,
            @Part("wifipassword") RequestBody wifiPassword,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude,
            @Part("playerid") RequestBody playerId,
            @Part MultipartBody.Part QR_code,
            @Part MultipartBody.Part banner,
            @Part("user_message") RequestBody userMessage,
            @Part("space_atmosphere") RequestBody spaceAtmosphere,
            @Part("location") RequestBody location
    );

    /**
     * Same parts as insertwifi without wifipassword, plus an amount part.
     */
    @Multipart
    @POST("paid-wifi-insert")
    Call<WifiResponse> insertPaidwifi(
            @Part("wifiname") RequestBody wifiName,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude,
            @Part("playerid") RequestBody playerId,
            @Part("amount") RequestBody amount,
            @Part MultipartBody.Part QR_code,
            @Part MultipartBody.Part banner,
            @Part("user_message") RequestBody userMessage,
            @Part("space_atmosphere") RequestBody spaceAtmosphere,
            @Part("location") RequestBody location
    );

    /**
     * The id is substituted into the path, so an id of 42 requests wifi/edit/42.
     */
    @GET("wifi/edit/{id}")
    Call<EditResponse> Edite(
            @Path("id") int id);

    @GET("json")
    Call<LatlongResponse> getlatlong();

    /**
     * Like insertwifi, but sends no password part.
     */
    @Multipart
    @POST("open-wifi-insert")
    Call<WifiResponse> insertOpenwifi(
            @Part("wifiname") RequestBody wifiName,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude,
            @Part("playerid") RequestBody playerId,
            @Part MultipartBody.Part QR_code,
            @Part MultipartBody.Part banner,
            @Part("user_message") RequestBody userMessage,
            @Part("space_atmosphere") RequestBody spaceAtmosphere,
            @Part("location") RequestBody location
    );

    /**
     * Both doubles are appended as query parameters, for example latitude=12.5&longitude=77.1.
     */
    @GET("find-nearest-location")
    Call<ApiResponse> findNearestLocation(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude
    );

    @GET("count-user")
    Call<ApiResponseCount.ApiResponse> getWifiUserCount(@Query("wifiname") String wifiName);

    @DELETE("wifi-delete/{wifiId}")
    Call<ApiResponse> deleteWifi(@Path("wifiId") int wifiId);

    @GET("inbox")
    Call<ApiResponseMsg> getInbox();

    /**
     * Sent as form fields, and the key here is wifiName, whereas the multipart inserts use
     * wifiname.
     */
    @FormUrlEncoded
    @POST("add/message")
    Call<ApiResponseMsgin> postMessage(
            @Field("wifiName") String wifiName,
            @Field("message") String message
    );

    /**
     * The body object is serialized by the converter configured on the Retrofit instance.
     */
    @POST("use-wifi/count")
    Call<ApiResponseCount> postWifiData(@Body ApiResponseCount.WifiData wifiData);

}
