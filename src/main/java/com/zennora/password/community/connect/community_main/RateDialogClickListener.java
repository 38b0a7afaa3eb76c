/*
 * Click handler for the rating bottom sheet that forwards to one of two static HomeActivity
 * helpers, chosen by the variant given at construction. showRateDialog uses 0 for the submit
 * button and 1 for the message text.
 */
package com.zennora.password.community.connect.community_main;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RateDialogClickListener implements View.OnClickListener {

    public final int variant;

    public final HomeActivity activity;

    public final BottomSheetDialog dialog;

    public RateDialogClickListener(HomeActivity activity, BottomSheetDialog dialog, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Variant 0 submits the chosen rating; any other value, such as 1, cancels the sheet and
        // shows a thanks toast.
        switch (this.variant) {
            case 0:
                HomeActivity.submitRatingFromDialog(this.activity, this.dialog, view);
                return;
            default:
                HomeActivity.dismissRateDialogWithThanks(this.activity, this.dialog, view);
                return;
        }
    }
}
