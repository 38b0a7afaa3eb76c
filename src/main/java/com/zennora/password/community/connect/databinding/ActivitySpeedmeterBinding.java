package com.zennora.password.community.connect.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySpeedmeterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout meterLayout;

    /**
     * Both arguments are LinearLayouts and the root comes first. Swapped arguments still compile,
     * but then getRoot returns the meter layout.
     */
    public ActivitySpeedmeterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout meterLayout) {
        this.rootView = rootView;
        this.meterLayout = meterLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
