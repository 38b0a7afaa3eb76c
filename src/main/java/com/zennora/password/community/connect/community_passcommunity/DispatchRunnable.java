package com.zennora.password.community.connect.community_passcommunity;

import android.content.Context;

/**
 * For type 0 the payload must be a WifiAdapter. For any other type it must be a Context, otherwise
 * run() throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object payload;

    public DispatchRunnable(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.payload;
        switch (i) {
            case 0:
                WifiAdapter.dismissCoinDialog((WifiAdapter) obj);
                return;
            default:
                WifiUtils.checkWifiConnection((Context) obj);
                return;
        }
    }
}
