/*
 * Inflates the speed meter layout and binds one child LinearLayout, found by id, under a
 * LinearLayout root.
 */
package com.zennora.password.community.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.password.community.connect.R;

public final class ActivitySpeedmeterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout meterLayout;

    public ActivitySpeedmeterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout meterLayout) {
        this.rootView = rootView;
        this.meterLayout = meterLayout;
    }

    @NonNull
    public static ActivitySpeedmeterBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_speedmeter, null, false);
        int id = R.id.meterLayout;
        // Returns null when no child of the root carries this id, which leads to the exception
        // below.
        LinearLayout meterLayout = ViewBindings.findChildViewById(root, id);
        if (meterLayout != null) {
            return new ActivitySpeedmeterBinding((LinearLayout) root, meterLayout);
        }
        // There is only one lookup, so id here is always R.id.meterLayout and the message always
        // names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
