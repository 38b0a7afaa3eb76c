/*
 * Inflates the premium discount layout and looks up its price and discount TextViews by id. It
 * fails at once if either view is absent, so a binding that is returned always holds both views.
 */
package com.zennora.password.community.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.password.community.connect.R;

public final class ActivityPremiumDescountBinding implements ViewBinding {

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView priceText;

    @NonNull
    private final LinearLayout rootView;

    public ActivityPremiumDescountBinding(@NonNull LinearLayout rootView, @NonNull TextView priceText,
            @NonNull TextView discountText) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.discountText = discountText;
    }

    @NonNull
    public static ActivityPremiumDescountBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_premium_descount, null, false);
        // id is reassigned before each lookup so that, when a lookup returns null, the exception
        // below names the id that was being searched for.
        int id = R.id.priceText;
        TextView priceText = ViewBindings.findChildViewById(root, id);
        if (priceText != null) {
            id = R.id.discountText;
            TextView discountText = ViewBindings.findChildViewById(root, id);
            if (discountText != null) {
                return new ActivityPremiumDescountBinding((LinearLayout) root, priceText, discountText);
            }
        }
        // Reached when either lookup fails. For example, if discountText is absent, id is still
        // R.id.discountText, and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
