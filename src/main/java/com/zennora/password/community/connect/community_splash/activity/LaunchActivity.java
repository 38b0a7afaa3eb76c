/*
 * Static fields here serve as app-wide settings that other screens read and change directly: the
 * ad flags, counters, ad references, ad unit ids and the OneSignal app id. Each time it is
 * created, onCreate reloads the two saved ad choices, combines them into showAds, and then hands
 * over to SplashActivity. These values live only as long as the process, so any change that is not
 * saved is lost on restart.
 */
package com.zennora.password.community.connect.community_splash.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zennora.password.community.connect.databinding.ActivityLaunchBinding;

/**
 * Start screen. It reads the saved ad choices into the static flags that every other screen
 * checks, then opens SplashActivity. The ad unit ids are Google's published sample units.
 */
public class LaunchActivity extends AppCompatActivity {
    /**
     * Reset to the saved choice every time LaunchActivity is created, so a value set elsewhere
     * lasts only until the next launch.
     */
    public static boolean showAds = true;
    public static boolean splashEnabled = true;
    public static boolean onlyOnce = false;
    public static boolean promoCodeEntered = false;
    public static int clickCount = 3;
    public static int appOpenAdFrequency = 1;
    /**
     * Held in static fields, so a loaded ad stays reachable after the screen that loaded it is
     * gone.
     */
    public static NativeAd mainNativeAd;
    public static NativeAd splashNativeAd;
    public static String mainNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String splashNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String oneSignalAppId = "";
    public static String rewardedAdId = "ca-app-pub-3940256099942544/5224354917";
    public static String rewardedAdIdStart = "ca-app-pub-3940256099942544/5224354917";
    public static String rewardedAdIdPass = "ca-app-pub-3940256099942544/5224354917";
    public static String openAdsId = "ca-app-pub-3940256099942544/9257395921";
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
        // A missing key counts as showing ads; the promo always wins, so show_ads true with
        // promoCodeEntered true gives showAds false.
        showAds = preferences.getBoolean("show_ads", true) && !promoCodeEntered;

        startActivity(new Intent(this, SplashActivity.class));
        // Finishing removes this screen from the back stack, so Back from SplashActivity does not
        // return here.
        finish();
    }
}
