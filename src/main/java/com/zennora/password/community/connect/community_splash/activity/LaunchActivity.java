package com.zennora.password.community.connect.community_splash.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zennora.password.community.connect.databinding.ActivityLaunchBinding;

/**
 * Start screen. It reads the saved ad choices into the static flags that every other screen
 * checks, then opens SplashActivity. No ad unit ids are configured, so the ids stay empty.
 */
public class LaunchActivity extends AppCompatActivity {
    public static boolean showAds = true;
    public static boolean splashEnabled = true;
    public static boolean onlyOnce = false;
    public static boolean promoCodeEntered = false;
    public static int clickCount = 3;
    public static int appOpenAdFrequency = 1;
    public static NativeAd mainNativeAd;
    public static NativeAd splashNativeAd;
    public static String mainNativeId = "";
    public static String splashNativeId = "";
    public static String oneSignalAppId = "";
    public static String rewardedAdId = "";
    public static String rewardedAdIdStart = "";
    public static String rewardedAdIdPass = "";
    public static String openAdsId = "";
    public ActivityLaunchBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLaunchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // "show_ads" is saved by the premium and coin purchases, "promoCodeEntered" by the exit
        // screen's one-time promo, which turns ads off from the next launch on.
        SharedPreferences preferences = getSharedPreferences("ad_preferences", MODE_PRIVATE);
        promoCodeEntered = preferences.getBoolean("promoCodeEntered", false);
        showAds = preferences.getBoolean("show_ads", true) && !promoCodeEntered;

        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
