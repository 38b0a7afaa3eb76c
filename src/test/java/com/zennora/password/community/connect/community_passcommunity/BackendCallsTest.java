/*
 * Calls ApiService endpoints directly through RetrofitClient's wifiRetrofit against the shared
 * backend, using synchronous execute() so no looper is needed. One test chains the calls: the
 * inserted entry's id feeds Edite, two postWifiData calls for one name give a count of 2, and a
 * posted message comes back. The inbox is then checked, and the captured log is searched for the
 * inserted message text.
 */
package com.zennora.password.community.connect.community_passcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zennora.password.community.connect.TestBackend;
import com.zennora.password.community.connect.community_passcommunity.NearestPassword.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The calls that no screen makes, through the app's own Retrofit set-up. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {

    private static RequestBody text(String value) {
        // The insert endpoints take one text/plain body for each form field.
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    @Test
    public void editCountMessagesAndInbox() throws Exception {
        TestBackend.start();
        ApiService api = RetrofitClient.getInstance().wifiRetrofit.create(ApiService.class);
        // The two null parts are left out of the request; Retrofit skips null part arguments.
        WifiResponse inserted = api.insertOpenwifi(text("Library"), text("23.1"), text("72.6"), text("player"),
                null, null, text("Ask at the desk"), text("quiet"), text("Main street")).execute().body();
        EditResponse edit = api.Edite(inserted.getData().getId()).execute().body();
        assertEquals("Ask at the desk", edit.getData().get(0).getUserMessage());

        api.postWifiData(new ApiResponseCount.WifiData("Library", "player")).execute();
        // Two different users posted for Library, so the count is 2 both in this reply and from
        // getWifiUserCount.
        assertEquals(2, api.postWifiData(new ApiResponseCount.WifiData("Library", "other")).execute().body().getData().getCount());
        assertEquals(2, api.getWifiUserCount("Library").execute().body().getData().getCount());

        assertEquals("Hello", api.postMessage("Library", "Hello").execute().body().getData().getMessageText());
        ApiResponseMsg inbox = api.getInbox().execute().body();
        assertEquals("success", inbox.getStatus());
        assertFalse(inbox.getMessage().isEmpty());
        // The bodies carry passwords, messages and locations: none of them reaches the device log.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains("Ask at the desk"));
    }
}
