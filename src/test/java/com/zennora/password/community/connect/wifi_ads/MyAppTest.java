package com.zennora.password.community.connect.wifi_ads;

import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.zennora.password.community.connect.TestBackend;
import com.zennora.password.community.connect.community_passcommunity.HowtouseActivity;
import com.zennora.password.community.connect.community_splash.activity.LaunchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @After
    public void resetIds() {
        LaunchActivity.openAdsId = "";
    }

    @Test
    public void returnToForegroundAsksForAnAppOpenAd() throws Exception {
        LaunchActivity.openAdsId = "app-open-unit";
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.buildActivity(HowtouseActivity.class).setup();
        // The ad server stand-in has no ad, so the request ends in a failed load.
        assertTrue(TestBackend.await(() -> MyApp.appOpenAdManager.isFaildLoadingAd()));
    }
}
