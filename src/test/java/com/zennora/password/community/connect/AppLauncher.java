/*
 * Builds each screen with the Intent the previous screen started, so extras pass along the chain.
 * It drains the main looper before reading anything, and stops at HomeActivity or at a screen that
 * starts nothing.
 */
package com.zennora.password.community.connect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.password.community.connect.community_main.HomeActivity;
import com.zennora.password.community.connect.community_splash.activity.LaunchActivity;
import com.zennora.password.community.connect.community_splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host (README): builds LaunchActivity, follows each screen the app opens
 * (tapping Continue on the splash, as a user would) until HomeActivity, and prints each screen
 * with its visible texts. Kept out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        while (true) {
            // Runs pending main-thread tasks, so anything the screen posts during setup has
            // happened before its texts and its next Intent are read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            StringBuilder texts = new StringBuilder();
            collectTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("== " + screen.getClass().getSimpleName() + texts);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // A splash that started nothing by itself is waiting for the Continue tap, so the tap
            // is simulated on linearLayout3 and the started Intent is read again.
            if (next == null && screen instanceof SplashActivity) {
                screen.findViewById(R.id.linearLayout3).performClick();
                next = shadowOf(screen).getNextStartedActivity();
            }
            // HomeActivity ends the walk even if it started another screen.
            if (next == null || screen instanceof HomeActivity) {
                return;
            }
            // The next class is taken from the Intent's component, and the Intent itself is passed
            // to buildActivity so the new screen sees the same extras.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with its whole subtree, so only what a user
        // could see is printed; empty TextViews are left out as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
