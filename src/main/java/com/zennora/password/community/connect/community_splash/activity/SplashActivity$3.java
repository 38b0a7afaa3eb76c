package com.zennora.password.community.connect.community_splash.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class SplashActivity$3 implements View.OnClickListener {
    public final SplashActivity splashActivity;

    public SplashActivity$3(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashActivity splashActivity = this.splashActivity;
        int i = SplashActivity.DEFAULT_CODE;
        Uri uri = Uri.parse("market://details?id=" + splashActivity.getPackageName());
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        try {
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the store opens in its own task.
            goToMarket.setFlags(268435456);
            splashActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(splashActivity, "Please Check Internet Connenction", 1).show();
        }
    }
}
