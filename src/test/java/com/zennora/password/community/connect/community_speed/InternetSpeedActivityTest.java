/*
 * Feeds made-up link bandwidths to the connectivity service and reads the download and upload text
 * a fresh speed screen shows. Each reading builds a new activity, because the screen reads the
 * values while it is set up.
 */
package com.zennora.password.community.connect.community_speed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;


import com.zennora.password.community.connect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class InternetSpeedActivityTest {

    private final ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment
            .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

    @Test
    public void showsEachBandwidthEstimateAndNoNetwork() {
        // Kbps values are shown in Mbps with one decimal: 25000 gives 25.0 and 5000 gives 5.0.
        assertEquals("Download: 25.0 Mbps / Upload: 5.0 Mbps", readingFor(25000, 5000));
        // 1500 gives 1.5 and 300 gives 0.3.
        assertEquals("Download: 1.5 Mbps / Upload: 0.3 Mbps", readingFor(1500, 300));

        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        // With no active network, the download text shows the message and the upload text is
        // empty, which leaves the trailing " / ".
        assertEquals("No active network / ", reading());
    }

    private String readingFor(int downKbps, int upKbps) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).setLinkDownstreamBandwidthKbps(downKbps);
        shadowOf(caps).setLinkUpstreamBandwidthKbps(upKbps);
        // Capabilities are attached to the current active network before the activity is built,
        // since that is the one the screen asks about.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), caps);
        return reading();
    }

    private String reading() {
        InternetSpeedActivity activity = Robolectric.buildActivity(InternetSpeedActivity.class).setup().get();
        return ((TextView) activity.findViewById(R.id.downloadSpeedText)).getText() + " / "
                + ((TextView) activity.findViewById(R.id.uploadSpeedText)).getText();
    }
}
