/*
 * A wakeful broadcast receiver whose onReceive ignores every intent it gets; one constructor
 * stores the given Context in a field, while the no-argument one leaves it null.
 */
package com.zennora.password.community.connect.community_splash;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.RequiresApi;
import androidx.legacy.content.WakefulBroadcastReceiver;

public class NetworkChangeReceiver extends WakefulBroadcastReceiver {
    Context context;

    public NetworkChangeReceiver(Context con) {
        context = con;
    }

    public NetworkChangeReceiver() {

    }

    @Override
    @RequiresApi
    public void onReceive(Context context, Intent intent) {

    }
}
