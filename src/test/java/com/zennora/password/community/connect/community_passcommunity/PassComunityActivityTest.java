/*
 * Covers the password community list, its offline copy, the row actions, and the connect flow of
 * ShowPasswordActivity. Screens are opened through open(), which keeps each controller so tearDown
 * can destroy them all. Entries are created straight through ApiService with insert(), near the
 * origin that setUp fixes at -60, 100, so their distances are predictable. Static flags changed by
 * tests are restored in tearDown.
 */
package com.zennora.password.community.connect.community_passcommunity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.password.community.connect.TestBackend;
import com.zennora.password.community.connect.community_passcommunity.NearestPassword.Constant;
import com.zennora.password.community.connect.community_passcommunity.NearestPassword.RetrofitClient;
import com.zennora.password.community.connect.community_passcommunity.offlinedata.DatabaseHelper;
import com.zennora.password.community.connect.community_splash.activity.LaunchActivity;
import com.zennora.password.community.connect.wifi_ads.RewardedAdsLoad;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class PassComunityActivityTest {
    /**
     * Holds every screen built, in order; tearDown destroys them all, and the first test removes
     * its first screen early.
     */
    private final List<ActivityController<PassComunityActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
        // Entries use longitude 100 and latitudes just below -60, so each lies due south of this
        // origin and its distance depends on the latitude difference alone.
        Constant.latitude = -60.0;
        Constant.longitude = 100.0;
    }

    @After
    public void tearDown() {
        // Destroyed screens stop observing, which ends the refetch loop against a stopped server.
        for (ActivityController<PassComunityActivity> screen : screens) screen.pause().stop().destroy();
        LaunchActivity.showAds = true;
        LaunchActivity.splashEnabled = true;
        // Static state that a test may have changed is reset here so the next test starts from the
        // defaults.
        RewardedAdsLoad.coinCount = 0;
    }

    @Test
    public void listShowsNearestFirstKeepsOfflineCopyAndShowsEmptyState() throws Exception {
        // With the server down and an empty local database, the screen shows its empty state and
        // hides the list.
        TestBackend.stop();
        PassComunityActivity empty = open();
        TestBackend.await(() -> empty.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerView).getVisibility());
        // Removed from screens when it is destroyed, so tearDown does not destroy it a second
        // time.
        screens.remove(0).pause().stop().destroy();
        TestBackend.start();

        // The restart brought up an empty server, so these three entries are the only ones and the
        // table count below is exactly 3.
        insert(false, "FarCafe", -60.05, "Harbour Road");
        insert(false, "NearCafe", -60.01, "Main Street");
        insert(false, "NoPlace", -60.1, null);
        PassComunityActivity online = open();
        TestBackend.await(() -> !online.locations.isEmpty());
        assertRows(online);
        // The fetched list is stored in the location table, which the offline screen reads next.
        assertEquals(3, DatabaseUtils.queryNumEntries(new DatabaseHelper(online).getReadableDatabase(), "location"));

        TestBackend.stop();
        // With the server stopped again, the same rows in the same order now come from the local
        // database.
        PassComunityActivity offline = open();
        TestBackend.await(() -> !offline.locations.isEmpty());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.recyclerView).getVisibility());
        assertRows(offline);
    }

    @Test
    public void rowClickOpensPasswordOrAsksForCoins() throws Exception {
        insert(true, "CommonNet", -60.001, "Station");
        insert(false, "OpenNet", -60.002, "Park");
        PassComunityActivity a = open();
        // The condition is at least 2 because the shared server may still hold entries from other
        // tests; row() looks each entry up by name anyway.
        TestBackend.await(() -> a.locations.size() >= 2);

        // With splashEnabled off, the OpenNet row opens its password screen directly.
        LaunchActivity.splashEnabled = false;
        row(a, "OpenNet").performClick();
        assertEquals("OpenNet", shadowOf(a).getNextStartedActivity().getStringExtra("wifiName"));

        // With splashEnabled back on, CommonNet still opens directly, but OpenNet shows the coin
        // dialog instead of starting anything.
        LaunchActivity.splashEnabled = true;
        row(a, "CommonNet").performClick();
        assertEquals("CommonNet", shadowOf(a).getNextStartedActivity().getStringExtra("wifiName"));

        row(a, "OpenNet").performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        Dialog coins = ShadowDialog.getLatestDialog();
        coins.findViewById(R.id.dismiss).performClick();
        assertFalse(coins.isShowing());

        row(a, "OpenNet").performClick();
        // Watch ad opens ShowPasswordActivity for OpenNet with ispaid 0 and stores 10 coins in
        // user_data.
        ShadowDialog.getLatestDialog().findViewById(R.id.watchad).performClick();
        Intent unlocked = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowPasswordActivity.class.getName(), unlocked.getComponent().getClassName());
        assertEquals("OpenNet", unlocked.getStringExtra("wifiName"));
        assertEquals(0, unlocked.getIntExtra("ispaid", -1));
        assertEquals(10, a.getSharedPreferences("user_data", Context.MODE_PRIVATE).getInt("coinCount", 0));
    }

    @Test
    public void connectAddsNetworkThenOpensWifiSettingsWhenNotConnected() {
        // ispaid 1 with an amount makes the screen show both the password and the amount.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPasswordActivity.class)
                .putExtra("wifiName", "CafeNet").putExtra("wifiPassword", "secret1")
                .putExtra("ispaid", 1).putExtra("amount", "50");
        ShowPasswordActivity s = Robolectric.buildActivity(ShowPasswordActivity.class, intent).setup().get();
        assertEquals("secret1 50", shown(s.findViewById(R.id.wifiPasswordText)) + " " + shown(s.findViewById(R.id.amountText)));

        // Connect adds the network at once; the check for a live connection comes later, so
        // nothing is started right after the click.
        s.findViewById(R.id.connectButton).performClick();
        // The added network never comes up.
        shadowOf(s.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        WifiManager wifiManager = (WifiManager) s.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The stored SSID is wrapped in double quotes, the form WifiConfiguration uses for a text
        // network name.
        assertEquals("\"CafeNet\"", wifiManager.getConfiguredNetworks().get(0).SSID);
        assertNull(shadowOf(s).getNextStartedActivity());

        // Advancing 30 s lets the delayed check run; it finds no connection, opens Wi-Fi settings
        // and shows the failure toast.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(s).getNextStartedActivity().getAction());
        assertEquals("Wi-Fi connection failed. Please re-enter the password in Wi-Fi settings.", ShadowToast.getTextOfLatestToast());

        // Mobile data is up, but the Wi-Fi join failed all the same.
        s.findViewById(R.id.connectButton).performClick();
        shadowOf(s.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(s).getNextStartedActivity().getAction());
    }

    /**
     * Every screen gets the passcommunity extra, and setup() carries it through to resume.
     */
    private PassComunityActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassComunityActivity.class).putExtra("passcommunity", true);
        screens.add(Robolectric.buildActivity(PassComunityActivity.class, intent).setup());
        return screens.get(screens.size() - 1).get();
    }

    /**
     * Writes entries straight to the backend. Common entries go through insertwifi with password
     * secret1, the others through insertOpenwifi, and a null place is left out of the request.
     */
    private static void insert(boolean common, String name, double latitude, String place) throws Exception {
        ApiService api = RetrofitClient.getInstance().wifiRetrofit.create(ApiService.class);
        RequestBody lat = part("" + latitude), lon = part("100.0");
        (common ? api.insertwifi(part(name), part("secret1"), lat, lon, null, null, null, null, null, part(place))
                : api.insertOpenwifi(part(name), lat, lon, null, null, null, null, null, part(place))).execute();
    }

    private static RequestBody part(String value) {
        // Null stays null, so a missing value such as NoPlace's address becomes an omitted part.
        return value == null ? null : RequestBody.create(value, MediaType.parse("text/plain"));
    }

    /**
     * Searches only the rows the RecyclerView has laid out and fails the test if the name is not
     * among them.
     */
    private static View row(PassComunityActivity a, String name) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(shown(list.getChildAt(i).findViewById(R.id.nameText)))) return list.getChildAt(i);
        }
        throw new AssertionError(name + " is not listed");
    }

    // Nearest first: name, whole km, and the entry's location text (none given, none found here).
    private static void assertRows(PassComunityActivity a) {
        // Worked example from origin -60, 100: NearCafe at -60.01 is about 1.11 km away, FarCafe
        // at -60.05 about 5.56 km, and NoPlace at -60.1 about 11.1 km. The expected 1km, 5km and
        // 11km show the list sorted nearest first with distances cut to whole km, not rounded.
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals("NearCafe 1km Main Street|FarCafe 5km Harbour Road|NoPlace 11km ",
                rowText(list.getChildAt(0)) + "|" + rowText(list.getChildAt(1)) + "|" + rowText(list.getChildAt(2)));
    }

    private static String rowText(View row) {
        // Joins name, distance and address with spaces, so an empty address leaves a trailing
        // space, as in the NoPlace row.
        return shown(row.findViewById(R.id.nameText)) + " " + shown(row.findViewById(R.id.distanceText)) + " " + shown(row.findViewById(R.id.addressText));
    }

    private static String shown(View view) {
        return ((TextView) view).getText().toString();
    }
}
