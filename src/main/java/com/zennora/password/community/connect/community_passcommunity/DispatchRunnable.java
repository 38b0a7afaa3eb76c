/*
 * Runs one of two deferred actions, chosen by an integer code, on an untyped payload.
 */
package com.zennora.password.community.connect.community_passcommunity;

import android.content.Context;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object payload;

    public DispatchRunnable(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The payload's real type has to match the code: 0 casts it to WifiAdapter and any other
        // value casts it to Context, so a mismatch throws ClassCastException when the runnable
        // runs.
        switch (this.type) {
            case 0:
                WifiAdapter.dismissCoinDialog((WifiAdapter) this.payload);
                return;
            default:
                WifiUtils.checkWifiConnection((Context) this.payload);
                return;
        }
    }
}
