/*
 * Holds the views of an exit screen: a RelativeLayout root, a main LinearLayout, a Lottie
 * animation view, a title text and a button layout. There is no inflate method, so the caller must
 * find these views and pass them to the constructor. getRoot then returns the root for display.
 */
package com.zennora.password.community.connect.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityExitBinding implements ViewBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final LinearLayout mainLayout;

    /**
     * Private and final, so it is reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    public ActivityExitBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout mainLayout,
            @NonNull LottieAnimationView animationView, @NonNull TextView titleText,
            @NonNull LinearLayout buttonLayout) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.animationView = animationView;
        this.titleText = titleText;
        this.buttonLayout = buttonLayout;
    }

        @Override
        @NonNull
        public RelativeLayout getRoot() {
            return rootView;
        }
    }
