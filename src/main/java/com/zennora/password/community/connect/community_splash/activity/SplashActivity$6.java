package com.zennora.password.community.connect.community_splash.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zennora.password.community.connect.community_splash.utils.Globals;

class SplashActivity$6 implements View.OnClickListener {
    public final SplashActivity splashActivity;

    public SplashActivity$6(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // link to help section
        if (Globals.isNetworkAvailable(this.splashActivity)) {
            this.splashActivity.startActivity(new Intent(this.splashActivity, WebActivity.class));
        } else {
            Toast.makeText(this.splashActivity.getApplicationContext(), "Please Check Internet Connection", 0).show();
        }
    }
}
