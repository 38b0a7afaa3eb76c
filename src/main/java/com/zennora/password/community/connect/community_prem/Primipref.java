/*
 * Stores and reads one upgrade flag under adUpgradecolor in the Upgrade preferences;
 * PremiumActivity sets it after consuming a purchase, and getUpgrade returns false until it is
 * set.
 */
package com.zennora.password.community.connect.community_prem;

import android.content.Context;

public class Primipref {


    public static void setUpgrade(Context context, boolean upgrade) {
        context.getSharedPreferences("Upgrade", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("adUpgradecolor", upgrade)
                .apply();
    }

    public static boolean getUpgrade(Context context) {
        return context.getSharedPreferences("Upgrade", Context.MODE_PRIVATE)
                .getBoolean("adUpgradecolor", false);
    }

}
