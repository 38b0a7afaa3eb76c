/*
 * Wraps the launch layout, whose LinearLayout root is the only view this binding tracks.
 */
package com.zennora.password.community.connect.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennora.password.community.connect.R;

/**
 * Binding type that keeps only its root view.
 */
public final class ActivityLaunchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    public ActivityLaunchBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToParent false leaves the root detached, so the caller
        // must attach it, for example through setContentView. The cast throws ClassCastException
        // if the layout's root is not a LinearLayout.
        return new ActivityLaunchBinding((LinearLayout) inflater.inflate(R.layout.activity_launch, null, false));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
