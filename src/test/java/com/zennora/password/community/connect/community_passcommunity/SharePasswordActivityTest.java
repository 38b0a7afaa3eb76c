/*
 * Drives the share-password screen against a local test backend and checks where each shared
 * network ends up: the on-screen list, the server, the Room table, and the saved preferences.
 * Every test starts the backend and builds a fresh activity in setUp. The share helper fills the
 * form and submits it. The row helper lets the list lay out, then returns a view from one row. The
 * tests then query the server through the same Retrofit interface the app uses and open the
 * database under the same name to read what the activity stored.
 */
package com.zennora.password.community.connect.community_passcommunity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.zennora.password.community.connect.TestBackend;
import com.zennora.password.community.connect.community_passcommunity.NearestPassword.RetrofitClient;
import com.zennora.password.community.connect.database.AppDatabase;
import com.zennora.password.community.connect.database.WifiDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SharePasswordActivityTest {
    SharePasswordActivity activity;
    RecyclerView list;
    AppDatabase db;
    /**
     * Built from the app's own Retrofit instance, so test queries reach the backend the activity
     * posts to.
     */
    ApiService api = RetrofitClient.getInstance().wifiRetrofit.create(ApiService.class);

    @Before
    public void setUp() throws Exception {
        // The backend is running before the activity is built, so any calls the activity makes
        // while it starts up have a server to reach.
        TestBackend.start();
        activity = Robolectric.buildActivity(SharePasswordActivity.class).setup().get();
        list = activity.findViewById(R.id.wifiRecycler);
        // Opens the database under the activity's name so the test reads the same rows;
        // main-thread queries are allowed because assertions run on the test thread.
        db = Room.databaseBuilder(activity, AppDatabase.class, "wifi_database").allowMainThreadQueries().build();
    }

    void share(int type, String name, String password, String amount) throws InterruptedException {
        // The count is taken before submitting, so the wait below ends only on a toast raised by
        // this submit. That toast can be a success or an error message, which is how the
        // server-error test can still return.
        int toasts = ShadowToast.shownToastCount();
        ((RadioGroup) activity.findViewById(R.id.typeGroup)).check(type);
        ((EditText) activity.findViewById(R.id.wifiNameEdit)).setText(name);
        ((EditText) activity.findViewById(R.id.wifiPasswordEdit)).setText(password);
        ((EditText) activity.findViewById(R.id.amountEdit)).setText(amount);
        ((EditText) activity.findViewById(R.id.locationEdit)).setText("Cafe " + name);
        activity.findViewById(R.id.submitButton).performClick();
        // Each share finishes before the next starts, so the list order matches the call order,
        // which the index-based asserts in the first test rely on.
        TestBackend.await(() -> ShadowToast.shownToastCount() > toasts);
    }

    View row(int position, int id) {
        // New rows are bound only after the main looper runs; without idling, the view holder
        // lookup can return null.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void sharesPublicPaidAndOpenToServerListAndRoom() throws Exception {
        // Three kinds are shared: public with a password, paid with an amount of 5 and no
        // password, and open with neither.
        share(R.id.radioPublic, "Home", "pw1", "");
        share(R.id.radioPaid, "Shop", "", "5");
        // After a paid share, the password field is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.wifiPasswordEdit).getVisibility());
        share(R.id.radioOpen, "Park", "", "");
        assertEquals(3, list.getAdapter().getItemCount());
        // The page scrolls, not the list: all three rows are laid out in full.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, list.getChildCount());
        // The third row's bottom lies within the list's height, so no row is clipped.
        assertTrue(list.getChildAt(2).getBottom() <= list.getHeight());

        Map<Integer, ApiResponse.Location> server = new HashMap<>();
        // Server entries are keyed by id, so each shared row can be matched to its server copy
        // through getWifiId.
        for (ApiResponse.Location l : api.findNearestLocation(0, 0).execute().body().getData()) server.put(l.getId(), l);
        List<WifiDetails> shared = activity.wifiDetailsList;
        assertEquals("pw1", server.get(shared.get(0).getWifiId()).getWifiPassword());
        assertEquals("5", server.get(shared.get(1).getWifiId()).getAmount());
        assertEquals(Integer.valueOf(1), server.get(shared.get(1).getWifiId()).getIsPaid());
        assertEquals("Park", server.get(shared.get(2).getWifiId()).getWifiName());
        // The open network was sent without a password, and the server holds none for it.
        assertNull(server.get(shared.get(2).getWifiId()).getWifiPassword());

        // The test waits for three Room rows instead of reading once, so the check holds however
        // late the rows are written.
        TestBackend.await(() -> db.wifiDetailsDao().getAllWifiDetails().size() == 3);
        assertEquals("5", db.wifiDetailsDao().getWifiDetailsById("Shop").getAmount());
        // The Room row is looked up by the network name, and the paid network is stored as not
        // public.
        assertFalse(db.wifiDetailsDao().getWifiDetailsById("Shop").isPublic());

        // A second, new activity shows all three rows, so the list outlives the activity that made
        // it.
        RecyclerView reopened = Robolectric.buildActivity(SharePasswordActivity.class).setup().get().findViewById(R.id.wifiRecycler);
        assertEquals(3, reopened.getAdapter().getItemCount());
    }

    @Test
    public void rowClickFillsFormFromServer() throws Exception {
        // Both fields are cleared after sharing, so any text in them after the tap must come from
        // the row.
        share(R.id.radioPublic, "Office", "pw2", "");
        ((EditText) activity.findViewById(R.id.wifiPasswordEdit)).setText("");
        ((EditText) activity.findViewById(R.id.locationEdit)).setText("");
        row(0, R.id.mainHome).performClick();
        // The test waits until the password field has text again, then checks both refilled
        // values.
        TestBackend.await(() -> activity.wifiPasswordEdit.length() > 0);
        assertEquals("pw2", activity.wifiPasswordEdit.getText().toString());
        assertEquals("Cafe Office", activity.locationEdit.getText().toString());
    }

    @Test
    public void deleteAsksThenRemovesRowPrefsAndServerEntry() throws Exception {
        share(R.id.radioOpen, "Library", "", "");
        // The id is read before deleting, because the row and its list entry are gone afterwards.
        int id = activity.wifiDetailsList.get(0).getWifiId();
        row(0, R.id.deleteButton).performClick();
        // Tapping yesbutton on the confirm dialog keeps the row, as the count of 1 below shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesbutton).performClick();
        assertEquals(1, list.getAdapter().getItemCount());

        row(0, R.id.deleteButton).performClick();
        // Tapping getcoins on a second dialog is what removes the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.getcoins).performClick();
        TestBackend.await(() -> "Delete success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Delete success", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        // The saved list is rewritten as an empty JSON array rather than removed.
        assertEquals("[]", activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("wifiDetailsList", null));
        // A 404 for the old id shows the server entry was deleted too.
        assertEquals(404, api.Edite(id).execute().code());
    }

    @Test
    public void serverErrorKeepsListAndRoomAndTellsUser() throws Exception {
        // With the backend down, the share request fails.
        TestBackend.stop();
        try {
            share(R.id.radioPublic, "Cafe", "pw3", "");
        } finally {
            // The backend is restarted in finally, so it is running again even if share throws.
            TestBackend.start();
        }
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        // Null means the list was never written to preferences, not written empty.
        assertNull(activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("wifiDetailsList", null));
        assertEquals(0, db.wifiDetailsDao().getAllWifiDetails().size());
    }
}
