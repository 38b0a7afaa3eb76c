/*
 * inflate builds the premium layout with no parent, finds each required child by id in a fixed
 * order and hands them to the constructor, so callers reach the views as fields instead of
 * repeating lookups. getRoot returns the LinearLayout root for setContentView. If any child is
 * missing, inflate fails with an exception that names the id of that view.
 */
package com.zennora.password.community.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.password.community.connect.R;

/**
 * View references for the premium screen, under a LinearLayout root.
 */
public final class ActivityPremiumBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView purchaseButton;

    @NonNull
    public final LinearLayout rewardLayout;

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final TextView howToUseText;

    public ActivityPremiumBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
            @NonNull TextView priceText, @NonNull TextView purchaseButton, @NonNull LinearLayout rewardLayout,
            @NonNull TextView continueButton, @NonNull TextView howToUseText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.priceText = priceText;
        this.purchaseButton = purchaseButton;
        this.rewardLayout = rewardLayout;
        this.continueButton = continueButton;
        this.howToUseText = howToUseText;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns the root detached, and setContentView attaches
        // it later.
        View root = inflater.inflate(R.layout.activity_premium, null, false);
        // id is updated before each lookup, so when a lookup fails it still holds the id of the
        // view that was not found.
        int id = R.id.backImage;
        ImageView backImage = ViewBindings.findChildViewById(root, id);
        if (backImage != null) {
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(root, id);
            if (priceText != null) {
                id = R.id.purchaseButton;
                TextView purchaseButton = ViewBindings.findChildViewById(root, id);
                if (purchaseButton != null) {
                    id = R.id.rewardLayout;
                    LinearLayout rewardLayout = ViewBindings.findChildViewById(root, id);
                    if (rewardLayout != null) {
                        id = R.id.continueButton;
                        TextView continueButton = ViewBindings.findChildViewById(root, id);
                        if (continueButton != null) {
                            id = R.id.howToUseText;
                            TextView howToUseText = ViewBindings.findChildViewById(root, id);
                            if (howToUseText != null) {
                                // The cast assumes the layout's root element is a LinearLayout.
                                return new ActivityPremiumBinding((LinearLayout) root, backImage, priceText,
                                        purchaseButton, rewardLayout, continueButton, howToUseText);
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; for example, if priceText is absent, id is
        // R.id.priceText, and getResourceName gives its full package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
