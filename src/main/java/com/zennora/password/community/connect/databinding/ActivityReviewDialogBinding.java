/*
 * Holds a review dialog's LinearLayout root with a title text and a message text, all passed in by
 * the caller because there is no inflate method. getRoot returns that root so it can be shown.
 */
package com.zennora.password.community.connect.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityReviewDialogBinding implements ViewBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    public ActivityReviewDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
            @NonNull ImageView star5, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }
    }
