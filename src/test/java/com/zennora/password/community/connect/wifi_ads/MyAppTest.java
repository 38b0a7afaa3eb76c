/*
 * Checks that bringing the app back to the foreground makes MyApp's app-open ad manager request an
 * ad again. The test sends Home through pause, stop, restart and resume, and uses the manager's
 * failed-load flag to tell when each request has ended.
 */
package com.zennora.password.community.connect.wifi_ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.zennora.password.community.connect.TestBackend;
import com.zennora.password.community.connect.community_main.HomeActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void returnToForegroundAsksForAnAppOpenAd() throws Exception {
        TestBackend.start();
        // Setting up this provider starts process lifecycle tracking, which is what reports the
        // app going to the background and back.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The first request, made when Home is set up, ends in a failed load before the test goes
        // on.
        assertTrue(TestBackend.await(() -> MyApp.appOpenAdManager.isFaildLoadingAd()));
        home.pause().stop();
        // The process lifecycle reports going to the background only after a delay, so one second
        // of looper time lets it arrive.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The flag is cleared so the next wait can pass only on the request made when the app
        // returns.
        MyApp.appOpenAdManager.isFaildLoadingAd = false;
        home.restart().resume();
        // The ad server stand-in has no ad, so the request ends in a failed load and Home stays.
        assertTrue(TestBackend.await(() -> MyApp.appOpenAdManager.isFaildLoadingAd()));
        assertFalse(home.get().isFinishing());
    }
}
