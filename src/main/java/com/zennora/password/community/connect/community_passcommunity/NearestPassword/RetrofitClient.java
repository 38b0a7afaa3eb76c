/*
 * Lazily builds one shared pair of Retrofit instances, one for the Wi-Fi backend and one for the
 * location lookup. Both use the same OkHttpClient, so they share its timeouts, retry policy, DNS
 * and connection pool, and both use the same lenient Gson converter. Base URLs are fixed when the
 * class is initialised, before the first getInstance call builds anything.
 */
package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {



    /**
     * System properties are read once during class initialisation, so setting them later has no
     * effect. Retrofit rejects a base URL that does not end in '/'.
     */
    public static final String WIFI_BASE_URL = System.getProperty("backend.url", "https://backend.example/api/");
    public static final String IPINFO_BASE_URL = System.getProperty("lookup.url", "https://ipinfo.io/");




    /**
     * Stays null until the first getInstance call, which creates the instance once; every later
     * call returns that same object.
     */
    public static RetrofitClient instance;


    public final Retrofit wifiRetrofit; // Retrofit for the Wi-Fi API
    public final Retrofit ipinfoRetrofit; // Retrofit for location


    public RetrofitClient() {
        // NONE keeps the requests and replies of both services, which carry Wi-Fi passwords and
        // the device location, out of the device log.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Connect, read and write each time out after 15 seconds. retryOnConnectionFailure lets
        // OkHttp retry some connection-level failures silently before the callback sees onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dns(Dns.SYSTEM)
                .build();

        // setLenient makes Gson accept loosely formed JSON, such as unquoted names or
        // single-quoted strings, instead of failing the call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        wifiRetrofit = new Retrofit.Builder()
                .baseUrl(WIFI_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        ipinfoRetrofit = new Retrofit.Builder()
                .baseUrl(IPINFO_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * The first call runs the constructor, which builds the client, the Gson instance and both
     * Retrofit objects, so that cost falls on whichever thread calls first.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }
}
