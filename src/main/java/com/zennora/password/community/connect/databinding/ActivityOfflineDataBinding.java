/*
 * Holds an offline screen's LinearLayout root together with an icon image and a message text. With
 * no inflate method, the caller supplies all three views to the constructor and reads them back
 * through the public fields and getRoot.
 */
package com.zennora.password.community.connect.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityOfflineDataBinding implements ViewBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    private final LinearLayout rootView;

    public ActivityOfflineDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
