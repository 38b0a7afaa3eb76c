/*
 * Routes a OneSignal Continue callback to the static onOneSignalResult of one of three screens,
 * picked by the kind given at construction. HomeActivity passes 0 when it requests notification
 * permission.
 */
package com.zennora.password.community.connect.community_main;

import com.onesignal.ContinueResult;
import com.zennora.password.community.connect.community_passcommunity.SharePasswordActivity;
import com.zennora.password.community.connect.community_passcommunity.ShowPasswordActivity;

import java.util.function.Consumer;

public final class ContinueResultDispatcher implements Consumer {

    public final int kind;

    public ContinueResultDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 goes to HomeActivity and 1 to SharePasswordActivity; any other value, such as 2
        // or -1, falls to ShowPasswordActivity.
        switch (this.kind) {
            case 0:
                HomeActivity.onOneSignalResult((ContinueResult) value);
                return;
            case 1:
                SharePasswordActivity.onOneSignalResult((ContinueResult) value);
                return;
            default:
                ShowPasswordActivity.onOneSignalResult((ContinueResult) value);
                return;
        }
    }
}
