/*
 * Builds a new Play Billing client on every call, with pending purchases enabled and nothing
 * cached between calls; the caller still has to connect the client before using it and end it when
 * done.
 */
package com.zennora.password.community.connect.community_prem;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class BillingClientSetup {

    /**
     * Each screen gets its own client, so purchase results reach that screen's listener.
     */
    public static BillingClient getInstance(Context context, PurchasesUpdatedListener listener) {
        return BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases()
                .build();
    }
}
