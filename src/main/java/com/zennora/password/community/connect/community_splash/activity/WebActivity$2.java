package com.zennora.password.community.connect.community_splash.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebActivity$2 extends WebViewClient {
    public final WebActivity webActivity;

    public WebActivity$2(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Shows the WebView's error text in a short toast; the page stays as it is.
        Toast.makeText(this.webActivity, description, 0).show();
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load http and https links itself.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        // Other schemes are not loaded here. Returning true cancels them, and the policy address
        // is handed to an outside viewer instead.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy"));
        this.webActivity.startActivity(intent);
        return true;
    }
}
