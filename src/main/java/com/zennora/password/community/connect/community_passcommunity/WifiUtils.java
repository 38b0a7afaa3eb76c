/*
 * Joins a WPA network from an SSID and passphrase, then on the main thread waits 30 seconds and
 * checks the result. The check goes through DispatchRunnable with code 1, which calls
 * checkWifiConnection. If the active network is not connected Wi-Fi by then, a toast asks the user
 * to re-enter the password and Wi-Fi settings open. checkWifiConnection can also be called
 * directly.
 */
package com.zennora.password.community.connect.community_passcommunity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

public class WifiUtils {

    /**
     * Delay in milliseconds before the check: 30000 ms is 30 seconds.
     */
    private static final int WIFI_CONNECTION_TIMEOUT = 30000;
    public static void checkWifiConnection(Context context) {
        checkConnectionOrOpenSettings(context);
    }
    public static void connectToWifiNetwork(Context context, String ssid, String password) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiManager == null) {
            Toast.makeText(context, "Wi-Fi is not supported on this device", Toast.LENGTH_SHORT).show();
            return;
        }
        WifiConfiguration wifiConfig = new WifiConfiguration();
        // WifiConfiguration wants an SSID given as text, and an ASCII passphrase, wrapped in
        // double quotes.
        wifiConfig.SSID = "\"" + ssid + "\"";
        wifiConfig.preSharedKey = "\"" + password + "\"";
        int netId = wifiManager.addNetwork(wifiConfig);
        // Disconnect, enable the new network with disableOthers set to true, then reconnect, so
        // the device moves to it instead of staying on its current network.
        wifiManager.disconnect();
        wifiManager.enableNetwork(netId, true);
        wifiManager.reconnect();
        // The context is held by the posted runnable until the delay ends.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(context, 1), WIFI_CONNECTION_TIMEOUT);
    }

    private static void checkConnectionOrOpenSettings(Context context) {
        // Queries the context passed in, not the application context.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, a network that isn't connected and one that isn't Wi-Fi all lead to
        // settings.
        if (networkInfo == null || !networkInfo.isConnected() || networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
            openWifiSettings(context);
        }
    }
    private static void openWifiSettings(Context context) {
        Toast.makeText(context, "Wi-Fi connection failed. Please re-enter the password in Wi-Fi settings.", Toast.LENGTH_LONG).show();
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

}
