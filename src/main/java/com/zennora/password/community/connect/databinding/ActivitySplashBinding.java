package com.zennora.password.community.connect.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennora.password.community.connect.wifi_ads.TemplateView;

/**
 * adView is the app's own TemplateView from the ads package, not an SDK view. The root is a
 * LinearLayout.
 */
public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    public final TemplateView adView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    private final LinearLayout rootView;

    /**
     * The root comes first, then the logo image, then the ad view.
     */
    public ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImage,
            @NonNull TemplateView adView) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.adView = adView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
