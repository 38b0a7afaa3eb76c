/*
 * Routes a click to one of two static WifiAdapter handlers, chosen by the type code fixed at
 * construction.
 */
package com.zennora.password.community.connect.community_passcommunity;

import android.view.View;

public final class AdapterClickListener implements View.OnClickListener {
    public final int type;
    public final WifiAdapter adapter;

    public AdapterClickListener(WifiAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 shows the coin dialog, and every other value dismisses the dialog view, so an
        // unknown code still dismisses.
        switch (this.type) {
            case 0:
                WifiAdapter.showCoinDialog(this.adapter, view);
                return;
            default:
                WifiAdapter.dismissDialogView(this.adapter, view);
                return;
        }
    }
}
