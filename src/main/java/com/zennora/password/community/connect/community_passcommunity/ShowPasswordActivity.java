/*
 * Fills one detail screen from the extras of the launching intent and passes the name and password
 * to WifiUtils.connectToWifiNetwork when the connect button is tapped. Every value is read once in
 * onCreate, and the button uses those same values. OneSignal is also set up here, and any
 * exception it throws is only printed.
 */
package com.zennora.password.community.connect.community_passcommunity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.Continue;
import com.onesignal.ContinueResult;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.zennora.password.community.connect.community_main.ContinueResultDispatcher;
import com.zennora.password.community.connect.community_splash.activity.LaunchActivity;

/**
 * Shows one shared Wi-Fi as described by the extras and connects to it on request.
 */
public class ShowPasswordActivity extends AppCompatActivity {

    // Nothing to do once the notification permission request completes.
    public static void onOneSignalResult(ContinueResult result) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_password);

        Intent intent = getIntent();
        String wifiName = intent.getStringExtra("wifiName");
        String wifiPassword = intent.getStringExtra("wifiPassword");
        // A missing extra gives 0, which is treated as not paid.
        int ispaid = intent.getIntExtra("ispaid", 0);

        TextView wifiNameText = findViewById(R.id.wifiNameText);
        TextView wifiPasswordText = findViewById(R.id.wifiPasswordText);
        TextView distanceText = findViewById(R.id.distanceText);
        TextView addressText = findViewById(R.id.addressText);
        TextView userMessageText = findViewById(R.id.userMessageText);
        TextView amountText = findViewById(R.id.amountText);
        TextView connectButton = findViewById(R.id.connectButton);

        wifiNameText.setText(wifiName);
        wifiPasswordText.setText(wifiPassword);
        // The cast truncates toward zero: 2.9 shows as "2km", and a missing extra shows as "0km".
        distanceText.setText(((int) intent.getDoubleExtra("distance", 0)) + "km");
        addressText.setText(intent.getStringExtra("wifiAddress"));
        userMessageText.setText(intent.getStringExtra("wifiuserMsg"));

        // A paid Wi-Fi shows its price.
        if (ispaid == 1) {
            // When ispaid is anything other than 1, amountText keeps the visibility the layout
            // gives it.
            amountText.setText(intent.getStringExtra("amount"));
            amountText.setVisibility(View.VISIBLE);
        }

        connectButton.setOnClickListener(view -> {
            // A missing name or password extra reaches connectToWifiNetwork as null.
            WifiUtils.connectToWifiNetwork(this, wifiName, wifiPassword);
        });

        try {
            OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);
            OneSignal.initWithContext(this, LaunchActivity.oneSignalAppId);
            // requestPermission will show the native Android notification permission prompt.
            OneSignal.getNotifications().requestPermission(true, Continue.with(new ContinueResultDispatcher(2)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
