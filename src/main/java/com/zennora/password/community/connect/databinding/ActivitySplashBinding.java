/*
 * Inflates the splash layout and binds a logo ImageView and a TemplateView held as adView. Both
 * must be present under a LinearLayout root.
 */
package com.zennora.password.community.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.password.community.connect.R;

import com.zennora.password.community.connect.wifi_ads.TemplateView;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    public final TemplateView adView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    private final LinearLayout rootView;

    public ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImage,
            @NonNull TemplateView adView) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.adView = adView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        // Lookups run logo first, then adView, so a layout lacking both views reports only the
        // logo id.
        int id = R.id.logoImage;
        ImageView logoImage = ViewBindings.findChildViewById(root, id);
        if (logoImage != null) {
            id = R.id.adView;
            TemplateView adView = ViewBindings.findChildViewById(root, id);
            if (adView != null) {
                // Built only after both lookups succeed; the root is cast to LinearLayout here.
                return new ActivitySplashBinding((LinearLayout) root, logoImage, adView);
            }
        }
        // The message names the id of the lookup that failed, resolved through the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
