/*
 * Builds one Retrofit instance on first use, pointing at RetrofitClient.WIFI_BASE_URL with Gson
 * conversion and BASIC HTTP logging. It also declares the multipart upload used to add a Wi‑Fi
 * entry; callers create ApiInterface from getRetrofitInstance.
 */
package com.zennora.password.community.connect.community_passcommunity;

import com.zennora.password.community.connect.community_passcommunity.NearestPassword.RetrofitClient;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class WifiApiService {
    private static Retrofit retrofit = null;

    /**
     * Lazily creates the instance on the first call and returns the same one afterwards.
     */
    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BASIC logs request and response lines with sizes, not headers or bodies, so the form
            // parts are not written to the log.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(loggingInterceptor);

            retrofit = new Retrofit.Builder()
                    .baseUrl(RetrofitClient.WIFI_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build())
                    .build();
        }
        return retrofit;
    }

    public interface ApiInterface {
        /**
         * Sends a multipart POST to "wifi-insert" under the base URL; text fields go as named
         * RequestBody parts, while image and banner are MultipartBody.Part values that carry their
         * own part names.
         */
        @Multipart
        @POST("wifi-insert")
        Call<WifiResponse> insertWifi(
                @Part("playerid") RequestBody playerId,
                @Part("wifiname") RequestBody wifiname,
                @Part("wifipassword") RequestBody wifipassword,
                @Part("latitude") RequestBody latitude,
                @Part("longitude") RequestBody longitude,
                @Part("user_message") RequestBody userMessage,
                @Part("space_atmosphere") RequestBody spaceAtmosphere,
                @Part MultipartBody.Part image,
                @Part MultipartBody.Part banner,
                @Part("location") RequestBody location
        );
    }

    public interface ApiInterfaceOpen {

    }

    public interface ApiInterfacePaid {

    }
}
