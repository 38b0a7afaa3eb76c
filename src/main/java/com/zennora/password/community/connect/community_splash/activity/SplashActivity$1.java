package com.zennora.password.community.connect.community_splash.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import com.zennora.password.community.connect.R;
import com.zennora.password.community.connect.community_prem.PremiumActivity;

/**
 * Click handler for linearLayout2. It opens PremiumActivity only when the terms box is checked.
 */
class SplashActivity$1 implements View.OnClickListener {
    public final SplashActivity splashActivity;

    public SplashActivity$1(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashActivity splashActivity = this.splashActivity;
        if (splashActivity.acceptCheckBox.isChecked()) {
            // The splash is not finished here, so it stays underneath PremiumActivity.
            splashActivity.startActivity(new Intent(splashActivity, PremiumActivity.class).putExtra("splashremove", true));
            return;
        }
        // The red tint stays until the box is toggled, when SplashActivity$8 resets it. Toast
        // duration 1 is LENGTH_LONG.
        splashActivity.acceptCheckBox.setButtonTintList(ColorStateList.valueOf(splashActivity.getApplicationContext().getColor(R.color.color_red)));
        Toast.makeText(splashActivity, "Please Check this button", 1).show();
    }
}
