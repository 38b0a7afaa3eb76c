/*
 * Checks the exit screen's two close buttons and its one-time promo, which turns ads off only
 * after the next launch. The promo path moves through a dialog, a saved preference and
 * LaunchActivity, which reads the preference into static flags that the exit screen then uses to
 * hide its layouts.
 */
package com.zennora.password.community.connect.community_splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zennora.password.community.connect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @After
    public void resetFlags() {
        // Both flags are static and set by the promo path, so they are restored for later tests.
        LaunchActivity.showAds = true;
        LaunchActivity.promoCodeEntered = false;
    }

    @Test
    public void closeButtons() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.closeButton.performClick();
        assertTrue(exit.isFinishing());
        // A new activity is built because the first one is already finishing.
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.closeAllButton.performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void oneTimePromoTurnsAdsOffAtTheNextLaunch() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        assertEquals(View.VISIBLE, exit.binding.buttonLayout.getVisibility());
        exit.binding.titleText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please Reopen App", ((TextView) dialog.findViewById(R.id.toast_text_small)).getText().toString());
        // Tapping the title saves promoCodeEntered in ad_preferences right away, before the dialog
        // is accepted.
        assertTrue(exit.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE).getBoolean("promoCodeEntered", false));
        dialog.findViewById(R.id.accept_button).performClick();
        assertTrue(exit.isFinishing());

        // Running LaunchActivity is what turns the saved promo into showAds being false.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertFalse(LaunchActivity.showAds);
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // A new exit screen, built after that launch, hides both its button layout and its main
        // layout.
        assertEquals(View.GONE, exit.binding.buttonLayout.getVisibility());
        assertEquals(View.GONE, exit.binding.mainLayout.getVisibility());
    }
}
