package com.zennora.password.community.connect.community_splash.activity;

import android.view.View;

/**
 * The back icon behaves like the system Back key, which closes this screen.
 */
class WebActivity$1 implements View.OnClickListener {
    public final WebActivity webActivity;

    public WebActivity$1(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.webActivity.onBackPressed();
    }
}
