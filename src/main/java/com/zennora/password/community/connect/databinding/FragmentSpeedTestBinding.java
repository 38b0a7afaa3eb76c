/*
 * Holds a single View passed in at construction and exposes it through getRoot. There is no
 * inflate helper, so creating the view is left to the caller.
 */
package com.zennora.password.community.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding type that keeps only its root view.
 */
public final class FragmentSpeedTestBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    public FragmentSpeedTestBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
