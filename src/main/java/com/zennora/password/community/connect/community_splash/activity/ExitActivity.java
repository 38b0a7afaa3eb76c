/*
 * Shows an exit screen that can close either just itself or the whole task. It binds the
 * activity_exit layout's views by hand and throws at once if any expected view is absent. Static
 * flags on LaunchActivity then decide whether the main layout, animation and button row are
 * hidden. Tapping the heading opens a dialog and stores a promoCodeEntered flag in the
 * ad_preferences SharedPreferences. Back presses are ignored, so the buttons and the dialog are
 * the only ways out.
 */
package com.zennora.password.community.connect.community_splash.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zennora.password.community.connect.R;
import com.zennora.password.community.connect.databinding.ActivityExitBinding;

public class ExitActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0x00;
    public TextView closeAllButton;
    public TextView closeButton;
    public ActivityExitBinding binding;
    /**
     * The empty override consumes the back key, so the activity never closes through it.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root view keeps its own layout params and becomes the
        // content view below.
        View v = getLayoutInflater().inflate(R.layout.activity_exit, null, false);
        // id always holds the last lookup tried, so if a view is missing the exception message
        // names exactly that one.
        int id = R.id.main_layout;
        LinearLayout mainLayout = ViewBindings.findChildViewById(v, id);
        if (mainLayout != null) {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(v, id);
            if (animationView != null) {
                id = R.id.close_app_btn;
                TextView closeAppBtn = ViewBindings.findChildViewById(v, id);
                if (closeAppBtn != null) {
                    id = R.id.heading;
                    TextView titleText = ViewBindings.findChildViewById(v, id);
                    if (titleText != null) {
                        id = R.id.tv_blank;
                        TextView tvBlank = ViewBindings.findChildViewById(v, id);
                        if (tvBlank != null) {
                            id = R.id.layout_button;
                            LinearLayout buttonLayout = ViewBindings.findChildViewById(v, id);
                            if (buttonLayout != null) {
                                id = R.id.tv_custom;
                                TextView customText = ViewBindings.findChildViewById(v, id);
                                if (customText != null) {
                                    id = R.id.tv_close_all;
                                    TextView closeAllText = ViewBindings.findChildViewById(v, id);
                                    if (closeAllText != null) {
                                        // The cast assumes the layout's root element is a
                                        // RelativeLayout; another root type would throw
                                        // ClassCastException here.
                                        RelativeLayout root = (RelativeLayout) v;
                                        binding = new ActivityExitBinding(root, mainLayout, animationView, titleText, buttonLayout);
                                        setContentView(root);
                                        // Any one of the three checks below hides the same three
                                        // views. For example, with onlyOnce false, showAds true
                                        // and promoCodeEntered true, only the third block fires.
                                        if(LaunchActivity.onlyOnce == true){
                                            binding.buttonLayout.setVisibility(View.GONE);
                                            binding.animationView.setVisibility(View.GONE);
                                            binding.mainLayout.setVisibility(View.GONE);
                                        }
                                        if(LaunchActivity.showAds == false){
                                            binding.buttonLayout.setVisibility(View.GONE);
                                            binding.animationView.setVisibility(View.GONE);
                                            binding.mainLayout.setVisibility(View.GONE);
                                        }
                                        if(LaunchActivity.promoCodeEntered == true && LaunchActivity.onlyOnce !=true ){
                                            binding.buttonLayout.setVisibility(View.GONE);
                                            binding.animationView.setVisibility(View.GONE);
                                            binding.mainLayout.setVisibility(View.GONE);
                                        }

                                        // Tapping the heading stores the promo flag and asks the user to reopen the app
                                        binding.titleText.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                ExitActivity activity = ExitActivity.this;

                                                // Non-cancelable, so the dialog cannot be dismissed
                                                // by back or an outside touch, only by its accept
                                                // button.
                                                Dialog dialog = new Dialog(activity, R.style.ThemeOverlay_Material_Dialog);
                                                dialog.setContentView(R.layout.custom_toast_layout);
                                                dialog.setCancelable(false);

                                                 TextView acceptButton = dialog.findViewById(R.id.accept_button);
                                                TextView toastText = dialog.findViewById(R.id.toast_text);
                                                TextView toastTextSmall = dialog.findViewById(R.id.toast_text_small);
                                                toastText.setText("Your 1 time Pro version Unlocke");
                                                toastTextSmall.setText("Please Reopen App");
                                                acceptButton.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                        // finishAffinity closes this activity and every
                                                        // activity below it in the task that shares its
                                                        // affinity, not just the dialog's host.
                                                        activity.finishAffinity();

                                                    }
                                                });
                                                dialog.show();

                                                // The flag is written right after the dialog
                                                // appears, so it is saved even though the user has
                                                // not pressed accept yet; apply stores it in memory
                                                // at once and writes to disk in the background.
                                                SharedPreferences preferences = activity.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = preferences.edit();
                                                editor.putBoolean("promoCodeEntered", true);
                                                editor.apply();

                                            }
                                        });

                                        // tv_custom is looked up again from the activity even
                                        // though the binding step already found it. Selecting it
                                        // lets a marquee-ellipsized TextView scroll.
                                        TextView textView = findViewById(R.id.tv_custom);
                                        textView.setSelected(true);
                                        closeAllButton = findViewById(R.id.tv_close_all);
                                        closeButton = findViewById(R.id.close_app_btn);


                                        // tv_close_all ends the whole task via finishAffinity.
                                        closeAllButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finishAffinity();
                                            }
                                        });
                                        // close_app_btn calls finish, which removes only this
                                        // activity and returns to whatever activity sits beneath
                                        // it.
                                        closeButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }
                                        });
                                        // Returning here is the success path; falling through
                                        // means one of the nested lookups came back null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the error is readable, e.g. a missing
        // tv_blank yields a message ending in that view's id name.
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Only defers to the superclass; there is no extra work on resume.
     */
    @Override
    public final void onResume() {
        super.onResume();

    }

}
