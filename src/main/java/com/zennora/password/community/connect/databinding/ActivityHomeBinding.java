/*
 * Holds the home screen's root LinearLayout and its child views, which are all passed in through
 * the constructor, and returns that root from getRoot. There is no inflate method, so the caller
 * must find each view itself. The NonNull annotations mark every reference as required, but
 * nothing here checks them.
 */
package com.zennora.password.community.connect.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zennora.password.community.connect.wifi_ads.TemplateView;

/**
 * View references for the home screen, bound by hand in HomeActivity.
 */
public final class ActivityHomeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView premiumButton;

    @NonNull
    public final LinearLayout howToUseButton;

    @NonNull
    public final TemplateView nativeAdView;

    @NonNull
    public final LinearLayout passCommunityButton;

    @NonNull
    public final LinearLayout scanQrButton;

    @NonNull
    public final LinearLayout shareButton;

    @NonNull
    public final LinearLayout speedTestButton;

    @NonNull
    public final LottieAnimationView animationView1;

    @NonNull
    public final LottieAnimationView animationView2;

    /**
     * Arguments are stored exactly as given; passCommunityButton, scanQrButton, shareButton and
     * speedTestButton share the LinearLayout type, so passing them in the wrong order would still
     * compile.
     */
    public ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView premiumButton,
            @NonNull LinearLayout howToUseButton, @NonNull TemplateView nativeAdView,
            @NonNull LinearLayout passCommunityButton, @NonNull LinearLayout scanQrButton,
            @NonNull LinearLayout shareButton, @NonNull LinearLayout speedTestButton,
            @NonNull LottieAnimationView animationView1, @NonNull LottieAnimationView animationView2) {
        this.rootView = rootView;
        this.premiumButton = premiumButton;
        this.howToUseButton = howToUseButton;
        this.nativeAdView = nativeAdView;
        this.passCommunityButton = passCommunityButton;
        this.scanQrButton = scanQrButton;
        this.shareButton = shareButton;
        this.speedTestButton = speedTestButton;
        this.animationView1 = animationView1;
        this.animationView2 = animationView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root that was passed to the constructor.
        return rootView;
    }
}
