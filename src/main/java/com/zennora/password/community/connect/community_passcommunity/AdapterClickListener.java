package com.zennora.password.community.connect.community_passcommunity;

import android.view.View;

/**
 * Type 0 opens the coin dialog. Any other value dismisses the dialog.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final int type;
    public final WifiAdapter adapter;

    public AdapterClickListener(WifiAdapter adapter, int i) {
        this.type = i;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        WifiAdapter wifiAdapter = this.adapter;
        switch (i) {
            case 0:
                WifiAdapter.showCoinDialog(wifiAdapter, view);
                return;
            default:
                WifiAdapter.dismissDialogView(wifiAdapter, view);
                return;
        }
    }
}
