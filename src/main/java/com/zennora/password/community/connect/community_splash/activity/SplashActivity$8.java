package com.zennora.password.community.connect.community_splash.activity;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import com.zennora.password.community.connect.R;

/**
 * Any change to the box, checked or unchecked, resets the red warning tint to main_color.
 */
class SplashActivity$8 implements CompoundButton.OnCheckedChangeListener {
    public final SplashActivity splashActivity;

    public SplashActivity$8(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.setButtonTintList(ColorStateList.valueOf(this.splashActivity.getApplicationContext().getColor(R.color.main_color)));
    }
}
