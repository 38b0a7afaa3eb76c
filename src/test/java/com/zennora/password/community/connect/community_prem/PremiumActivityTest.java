/*
 * Covers the premium screen's purchase, reward and navigation paths and the discount screen's
 * price text. The tests drive PremiumActivity either through its buttons or by calling
 * onPurchasesUpdated directly with built BillingResult and Purchase objects. They check the static
 * LaunchActivity.showAds flag, the saved ad preference, and the screens it starts.
 */
package com.zennora.password.community.connect.community_prem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.zennora.password.community.connect.R;
import com.zennora.password.community.connect.community_passcommunity.HowtouseActivity;
import com.zennora.password.community.connect.community_passcommunity.PassComunityActivity;
import com.zennora.password.community.connect.community_splash.activity.LaunchActivity;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @After
    public void resetFlags() {
        // showAds is static, so a value set by one test carries into the next unless it is reset
        // here.
        LaunchActivity.showAds = true;
    }

    @Test
    public void purchaseStaysUnpaidWithoutTheStore() {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Without the passcommunity extra, the reward layout stays hidden.
        assertEquals(View.GONE, premium.binding.rewardLayout.getVisibility());
        premium.binding.purchaseButton.performClick();
        // Five seconds of looper time are allowed for any billing attempt to settle. With no store
        // connected, the purchase dialog is not showing and ads stay on.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertFalse(premium.dialog12.isShowing());
        assertTrue(LaunchActivity.showAds);
        premium.binding.howToUseText.performClick();
        // The started intent is read from the shadow, then used to build the how-to screen as if
        // the system had launched it.
        Intent howTo = shadowOf(premium).getNextStartedActivity();
        assertEquals(HowtouseActivity.class.getName(), howTo.getComponent().getClassName());
        HowtouseActivity howToUse = Robolectric.buildActivity(HowtouseActivity.class, howTo).setup().get();
        assertEquals("How to use", ((TextView) howToUse.findViewById(R.id.toolbarTitle)).getText().toString());
        howToUse.findViewById(R.id.backBtn).performClick();
        assertTrue(howToUse.isFinishing());
        premium.binding.continueButton.performClick();
        assertTrue(premium.isFinishing());
    }

    @Test
    public void reportedPurchaseTurnsAdsOff() throws Exception {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // The JSON has purchaseState 0 and a token, which is enough for the activity to treat it
        // as a purchase.
        Purchase purchase = new Purchase("{\"purchaseState\":0,\"purchaseToken\":\"token-1\"}", "signature");
        premium.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        assertFalse(LaunchActivity.showAds);
        // The choice is also saved under show_ads, which a later launch reads back.
        assertFalse(premium.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE).getBoolean("show_ads", true));
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("Use Ads Free Version", ((TextView) success.findViewById(R.id.Headtxt)).getText().toString());

        // The flag is turned back on so the next assert shows that this call, not the one before,
        // turns it off.
        LaunchActivity.showAds = true;
        // ITEM_ALREADY_OWNED is passed a null purchase list and still turns ads off, then asks for
        // a restart.
        premium.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(), null);
        assertFalse(LaunchActivity.showAds);
        assertEquals("Please Restart the app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedCoinsAdLetsContinueOpenTheNearbyList() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PremiumActivity.class).putExtra("passcommunity", true);
        // Only create runs, so the activity is not resumed before the test taps continue.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).create().get();
        // The passcommunity extra makes the reward layout visible.
        assertEquals(View.VISIBLE, premium.binding.rewardLayout.getVisibility());
        // The coins ad is still loading: the wait dialog shows until the stand-in reports no fill.
        premium.binding.continueButton.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Idling runs the pending ad-load result, which closes the dialog and goes on to the
        // nearby list.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals(PassComunityActivity.class.getName(), shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
        assertTrue(premium.isFinishing());
    }

    @Test
    public void discountScreenShowsTheSavedPrice() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // A price with a comma and a currency sign is saved, so the check is for the exact string,
        // not a formatted number.
        app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit().putString("price", "2,49 €").commit();
        WIFI__Des_PremiumActivity des = Robolectric.buildActivity(WIFI__Des_PremiumActivity.class).setup().get();
        assertEquals("2,49 €", des.binding.priceText.getText().toString());
        // The discount text only needs to contain the price, so the check holds whatever text
        // surrounds it.
        assertTrue(des.binding.discountText.getText().toString().contains("2,49 €"));
    }
}
