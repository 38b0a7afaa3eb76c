package com.zennora.password.community.connect.community_splash.activity;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import com.zennora.password.community.connect.R;

/**
 * Continue button. With the box checked there are three outcomes. If no ad is possible, go
 * straight on. If the ad is already loaded, show it. If it is still loading, show the dialog and
 * let the load callback show the ad.
 */
class SplashActivity$7 implements View.OnClickListener {
    public final SplashActivity splashActivity;

    public SplashActivity$7(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.splashActivity.acceptCheckBox.isChecked()) {
            if (this.splashActivity.adUnavailable) {
                this.splashActivity.navigateToTranslator();
                return;
            } else if (this.splashActivity.adRequested) {
                // adRequested already set here means the load callback ran first and stored the
                // ad.
                this.splashActivity.ShowRewardAds(this.splashActivity);
                return;
            } else {
                this.splashActivity.progressDialog.showDialog("Loading Ads Please Wait...");
                // SplashActivity$10 reads this when the load finishes.
                this.splashActivity.adRequested = true;
                return;
            }
        }
        this.splashActivity.acceptCheckBox.setButtonTintList(ColorStateList.valueOf(this.splashActivity.getApplicationContext().getColor(R.color.color_red)));
        Toast.makeText(this.splashActivity, "Please Check this button", 1).show();
    }
}
