/*
 * Shows a fixed privacy policy page in a WebView with JavaScript on, zoomed out to fit the page
 * and pinch-zoomable, under a heading set to Privacy Policy. PolicyWebViewClient keeps http and
 * https links inside the WebView, handles other schemes by opening the policy page in an outside
 * app, and shows load errors as toasts. The back arrow and the action-bar home item both close the
 * screen.
 */
package com.zennora.password.community.connect.community_splash.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zennora.password.community.connect.R;

public class WebActivity extends AppCompatActivity {

    public WebView webView;
    public ImageView back;
    /**
     * Loaded at the end of onCreate. PolicyWebViewClient uses the same address again as a literal.
     */
    public final String policyUrl = "https://policy.example/privacy";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.small_web_view);

        back = findViewById(R.id.backArowm);

        TextView heading = findViewById(R.id.heading);
        heading.setText("Privacy Policy");

        back.setOnClickListener(new BackClickListener(this));

        webView = findViewById(R.id.web);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Set initial scaling to show full page
        webView.setInitialScale(1);
        // Enable wide viewport to respect width of the content
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Enable built-in zoom controls, but disable display controls
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // Decides which links stay inside this WebView; see PolicyWebViewClient.
        webView.setWebViewClient(new PolicyWebViewClient(this));
        // The client is set before loading starts, so redirects of the first page already follow
        // its rules.
        webView.loadUrl(policyUrl);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override

    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes the screen for the action-bar home arrow; super is still called afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    static class BackClickListener implements View.OnClickListener {
        public final WebActivity webActivity;

        public BackClickListener(WebActivity webActivity) {
            this.webActivity = webActivity;
        }

        @Override
        public final void onClick(View view) {
            // Delegates to onBackPressed, the same path as the system Back key.
            this.webActivity.onBackPressed();
        }
    }

    static class PolicyWebViewClient extends WebViewClient {
        public final WebActivity webActivity;

        public PolicyWebViewClient(WebActivity webActivity) {
            this.webActivity = webActivity;
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Shows the WebView's own error description as a short toast.
            Toast.makeText(this.webActivity, description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load web links itself. For example, an https link
            // in the policy stays here. A mailto: link instead opens the policy address in an
            // outside app, and returning true stops the WebView from loading it.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"));
            this.webActivity.startActivity(intent);
            return true;
        }
    }
}
