package com.zennora.password.community.connect.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the premium screen: two TextViews under a LinearLayout root.
 */
public final class ActivityPremiumDescountBinding implements ViewBinding {

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView priceText;

    @NonNull
    private final LinearLayout rootView;

    /**
     * The argument order is priceText then discountText. Both are TextViews, so swapping them
     * still compiles but binds the wrong views.
     */
    public ActivityPremiumDescountBinding(@NonNull LinearLayout rootView, @NonNull TextView priceText,
            @NonNull TextView discountText) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.discountText = discountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
