/*
 * Builds in code and shows a modal progress dialog: an indeterminate spinner beside a message
 * inside a rounded card, on a transparent window sized to the card. showDialog creates it once,
 * and further calls while it is visible only change the text. dismissDialog closes it unless the
 * activity is finishing.
 */
package com.zennora.password.community.connect.wifi_ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zennora.password.community.connect.R;

public class CustomProgressDialog {
    private final Activity activity;
    private AlertDialog dialog = null;
    /**
     * Message view of the most recently built dialog, reused by showDialog and updateMessage to
     * change the text in place.
     */
    TextView tvText;
    public CustomProgressDialog(Activity activity) {
        this.activity = activity;
    }
    public void showDialog(String message) {
        // Repeated calls while the dialog is showing never stack a second dialog.
        if (dialog != null && dialog.isShowing()) {
            // Dialog is already showing, do not show again
            if (tvText != null) {
                tvText.setText(message);
            }
            return;
        }
        // padding is in raw pixels, while the other sizes scale by density. At density 2.0, the
        // corner radius is 30 px and each side margin is 20 px.
        int padding = 30;
        float density = activity.getResources().getDisplayMetrics().density;
        int radiusPx = (int) (15 * density);
        int mMarginPx = (int) (10 * density);
        CardView cardView = new CardView(activity, null);
        cardView.setRadius(radiusPx);
        cardView.setCardElevation(10 * density);
        cardView.setCardBackgroundColor(activity.getColor(R.color.progress_card_color));

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(padding, padding, padding, padding);
        linearLayout.setGravity(Gravity.CENTER);

        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.BLACK));
        progressBar.setPadding(0, 0, padding, 0);

        tvText = new TextView(activity);
        tvText.setText(message);
        tvText.setTextColor(Color.BLACK);
        tvText.setTextSize(20);

        linearLayout.addView(progressBar);
        linearLayout.addView(tvText);
        cardView.addView(linearLayout);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(mMarginPx, 0, mMarginPx, 0);
        cardView.setLayoutParams(layoutParams);

        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.addView(cardView);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Back presses cannot cancel the dialog, so it stays until dismissDialog is called.
        builder.setCancelable(false);
        builder.setView(frameLayout);
        dialog = builder.create();
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background hides the default dialog frame so only the rounded card
            // shows. WRAP_CONTENT then shrinks the window to the card while keeping the other
            // copied attributes.
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wmLayoutParams = new WindowManager.LayoutParams();
            wmLayoutParams.copyFrom(window.getAttributes());
            wmLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wmLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wmLayoutParams);
        }
    }

    public void dismissDialog() {
        // The dialog field is not cleared, so the next showDialog builds a new dialog once this
        // one is no longer showing.
        if (dialog != null && !activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isDialogVisible() {
        return dialog != null && dialog.isShowing();
    }

    public void updateMessage(String newMessage) {
        if (dialog != null && dialog.isShowing()) {
            // tvText is assigned whenever a dialog is built, so it is set whenever this check
            // passes.
            tvText.setText(newMessage);
        }
    }


}
