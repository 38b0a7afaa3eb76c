/*
 * Exercises HomeActivity under Robolectric against the shared TestBackend. The tests cover the
 * coordinate lookup and its fallbacks, the location permission dialog, the delayed rating prompt,
 * where each button leads, and how the showAds flag changes the screen. HomeActivity keeps
 * counters in static fields and writes results to the static Constant coordinates, so setUp resets
 * them before every test. resetFlags restores showAds and restarts any server a test stopped.
 * Tests that must avoid the permission dialog grant ACCESS_FINE_LOCATION first.
 */
package com.zennora.password.community.connect.community_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.zennora.password.community.connect.R;
import com.zennora.password.community.connect.TestBackend;
import com.zennora.password.community.connect.community_passcommunity.HowtouseActivity;
import com.zennora.password.community.connect.community_passcommunity.NearestPassword.Constant;
import com.zennora.password.community.connect.community_passcommunity.PassComunityActivity;
import com.zennora.password.community.connect.community_passcommunity.SharePasswordActivity;
import com.zennora.password.community.connect.community_prem.PremiumActivity;
import com.zennora.password.community.connect.community_prem.WIFI__Des_PremiumActivity;
import com.zennora.password.community.connect.community_speed.InternetSpeedActivity;
import com.zennora.password.community.connect.community_splash.activity.ExitActivity;
import com.zennora.password.community.connect.community_splash.activity.LaunchActivity;
import com.zennora.password.community.connect.wifi_pass_QR.ScanWifiQrActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        // Both counters are static, so values left over from an earlier test would change which
        // click opens an extra screen and what count failedLookupRetriesOnceThenUsesGpsOrAsks
        // sees.
        HomeActivity.click = 0;
        HomeActivity.apicalling = 1;
        // Zero marks the coordinates as unknown, and lookupStoresTheCoordinates waits for that
        // value to be replaced.
        Constant.latitude = 0.0;
        Constant.longitude = 0.0;
    }

    @After
    public void resetFlags() {
        LaunchActivity.showAds = true;
        // Brings back a server that a test stopped; when one is already running, start() returns
        // it unchanged.
        TestBackend.start();
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Clicks the button and returns the class name of the activity it started; if nothing was
     * started, the chained calls throw and the test fails.
     */
    private static String opened(HomeActivity home, int button) {
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void lookupStoresTheCoordinates() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The reply comes back on another thread, so await polls until latitude leaves its reset
        // value of zero.
        assertTrue(TestBackend.await(() -> Constant.latitude != 0.0));
        assertEquals(23.0225, Constant.latitude, 1e-9);
        assertEquals(72.5714, Constant.longitude, 1e-9);
    }

    @Test
    public void failedLookupRetriesOnceThenUsesGpsOrAsks() throws Exception {
        // With the server down the lookup fails. apicalling goes from 1 to 3 across the failure
        // and its single retry, and without the permission the screen falls back to requesting it.
        TestBackend.stop();
        HomeActivity denied = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(TestBackend.await(() -> shadowOf(denied).getLastRequestedPermission() != null));
        assertEquals(3, HomeActivity.apicalling);

        HomeActivity.apicalling = 1;
        // Second run: with the permission granted, the fallback is a GPS location request instead
        // of a permission prompt.
        grantLocation();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        LocationManager locationManager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        assertTrue(TestBackend.await(() -> !shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty()));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        // The simulated fix replaces the stored coordinates, so latitude becomes 48.85.
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.85, Constant.latitude, 1e-9);
        // After destroy the GPS request list must be empty, which shows the screen removed its
        // location listener.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void locationDialogWhilePermissionIsMissing() {
        // Without ACCESS_FINE_LOCATION the location dialog appears at setup, and the community
        // button starts nothing while it is open.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btnAllow));
        home.findViewById(R.id.passCommunityButton).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // Allow closes the dialog and requests the permission.
        dialog.findViewById(R.id.btnAllow).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void ratingPromptAfterThreeSeconds() {
        grantLocation();
        // A screen destroyed before its 3 s delay ends must not show the rating prompt afterwards.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Dialog rate = ShadowDialog.getLatestDialog();
        // Submitting with no star selected only shows a toast and keeps the dialog open.
        rate.findViewById(R.id.submit).performClick();
        assertEquals("Please Give Star", ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isShowing());
        // Three stars closes the dialog with thanks but leaves HAS_RATED false.
        rate.findViewById(R.id.star3).performClick();
        rate.findViewById(R.id.submit).performClick();
        assertEquals("Thanks for rating us!", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isShowing());
        assertFalse(home.getSharedPreferences("preferencesPasssword", Context.MODE_PRIVATE).getBoolean("HAS_RATED", false));

        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        rate = ShadowDialog.getLatestDialog();
        // Tapping the message text also dismisses the dialog.
        rate.findViewById(R.id.rateMessageText).performClick();
        assertFalse(rate.isShowing());

        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        rate = ShadowDialog.getLatestDialog();
        // Five stars sets HAS_RATED in preferencesPasssword and turns the dialog flag in MyPref
        // off.
        rate.findViewById(R.id.star5).performClick();
        rate.findViewById(R.id.submit).performClick();
        assertTrue(home.getSharedPreferences("preferencesPasssword", Context.MODE_PRIVATE).getBoolean("HAS_RATED", false));
        assertFalse(home.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("dialog", true));
        assertFalse(rate.isShowing());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        grantLocation();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each click is read off right after it, because opened consumes the next started Intent
        // in order.
        assertEquals(PassComunityActivity.class.getName(), opened(home, R.id.passCommunityButton));
        assertEquals(SharePasswordActivity.class.getName(), opened(home, R.id.shareButton));
        // The third click reaches LaunchActivity.clickCount: the premium description opens too.
        assertEquals(ScanWifiQrActivity.class.getName(), opened(home, R.id.scanQrButton));
        assertEquals(WIFI__Des_PremiumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(InternetSpeedActivity.class.getName(), opened(home, R.id.speedTestButton));
        assertEquals(HowtouseActivity.class.getName(), opened(home, R.id.howToUseButton));
        assertEquals(PremiumActivity.class.getName(), opened(home, R.id.premiumButton));
        // Back opens ExitActivity instead of only finishing.
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With no active network, the share button shows a toast and starts nothing.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        home.findViewById(R.id.shareButton).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("No Internet Connection Please start wifi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsDecideThePremiumEntriesAndTheNativeAd() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With showAds at its default of true, the premium entry is visible.
        assertEquals(View.VISIBLE, home.binding.premiumButton.getVisibility());
        // No ad server answers, so the failed load hides the native ad view.
        assertTrue(TestBackend.await(() -> home.binding.nativeAdView.getVisibility() == View.GONE));

        // With showAds off, the premium button and animation are hidden. Six clicks in a row each
        // open only their own screen: an extra started screen would be the next Intent returned by
        // opened and fail the check.
        LaunchActivity.showAds = false;
        grantLocation();
        HomeActivity noAds = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, noAds.binding.premiumButton.getVisibility());
        assertEquals(View.GONE, noAds.binding.animationView1.getVisibility());
        for (int i = 0; i < 3; i++) {
            assertEquals(HowtouseActivity.class.getName(), opened(noAds, R.id.howToUseButton));
            assertEquals(PassComunityActivity.class.getName(), opened(noAds, R.id.passCommunityButton));
        }
    }
}
