/*
 * Walks the start-up screens: LaunchActivity reading the saved ad choices and handing off to
 * SplashActivity, the splash screen's consent box, continue, share, rate and link actions, and the
 * policy WebActivity. launchToSplash builds the launch screen and takes the intent it starts. It
 * then builds the splash screen from that intent, so tests see the same extras a real hand-off
 * carries.
 */
package com.zennora.password.community.connect.community_splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.zennora.password.community.connect.R;
import com.zennora.password.community.connect.community_main.HomeActivity;
import com.zennora.password.community.connect.community_prem.PremiumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @After
    public void resetFlags() {
        // Both static flags are changed by launches in these tests, so they are put back after
        // each one.
        LaunchActivity.showAds = true;
        LaunchActivity.promoCodeEntered = false;
    }

    private SplashActivity launchToSplash() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so each later read sees only newer
        // starts.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        return Robolectric.buildActivity(SplashActivity.class, next).setup().get();
    }

    @Test
    public void launchReadsSavedAdChoices() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes the choice before LaunchActivity is built and reads it.
        app.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE).edit().putBoolean("show_ads", false).commit();
        launchToSplash();
        assertFalse(LaunchActivity.showAds);

        app.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE).edit().putBoolean("show_ads", true)
                .putBoolean("promoCodeEntered", true).commit();
        launchToSplash();
        assertTrue(LaunchActivity.promoCodeEntered);
        // After that launch, promoCodeEntered is true and showAds is still false, even though
        // show_ads is saved as true.
        assertFalse(LaunchActivity.showAds);
    }

    @Test
    public void continueNeedsTheCheckedBox() {
        SplashActivity splash = launchToSplash();
        // The consent box starts checked.
        assertTrue(splash.acceptCheckBox.isChecked());
        splash.acceptCheckBox.setChecked(false);
        splash.continueButton.performClick();
        splash.findViewById(R.id.linearLayout2).performClick();
        // Neither tap started an activity, and one null read covers both because nothing was
        // queued.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("Please Check this button", ShadowToast.getTextOfLatestToast());
        // Refusing also tints the box red.
        assertEquals(splash.getColor(R.color.color_red), splash.acceptCheckBox.getButtonTintList().getDefaultColor());

        splash.acceptCheckBox.setChecked(true);
        splash.findViewById(R.id.linearLayout2).performClick();
        // With the box checked, linearLayout2 opens the premium screen, while continue opens Home
        // and finishes the splash screen.
        assertEquals(PremiumActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        splash.continueButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void continueWaitsForTheRewardedAdThenOpensHome() {
        // Built directly with only create, so this path runs without a launch hand-off.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        splash.continueButton.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The ad server stand-in reports no fill: the dialog closes and Home opens.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareRateAndLinks() {
        SplashActivity splash = launchToSplash();
        splash.findViewById(R.id.shareLink).performClick();
        Intent chooser = shadowOf(splash).getNextStartedActivity();
        // The share intent arrives wrapped in a chooser and is read from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is served through the app's own content provider, whose authority is the
        // package name plus ".provider".
        assertEquals(splash.getPackageName() + ".provider", image.getAuthority());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(splash.getPackageName()));

        splash.rateButton.performClick();
        assertEquals("market", shadowOf(splash).getNextStartedActivity().getData().getScheme());
        // With activity checks on, a start that no activity can handle throws. The rate button
        // catches that and shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        splash.rateButton.performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        // Checks are turned off again so later starts in this test are recorded as before.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        splash.policyLink.performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // With no active network, the help link starts nothing and only shows a toast.
        shadowOf(splash.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        splash.helpLink.performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webScreenShowsThePolicy() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        // The screen loads its policyUrl field as soon as it is set up.
        assertEquals(web.policyUrl, shadowOf(web.webView).getLastLoadedUrl());
        WebView view = web.webView;
        // Returning false lets the WebView load an https link itself.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://policy.example/terms"));
        // Other schemes are handled by the app, which starts an ACTION_VIEW intent for them.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:help@policy.example"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());
        web.back.performClick();
        assertTrue(web.isFinishing());
    }
}
