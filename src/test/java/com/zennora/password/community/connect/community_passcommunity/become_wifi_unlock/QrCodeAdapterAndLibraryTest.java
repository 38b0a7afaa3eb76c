/*
 * Exercises the QR-code list adapter and several library routines with real Android storage under
 * Robolectric. The first test shows the adapter on a RecyclerView with a fixed size and deletes
 * through a row button. The other tests check that a cursor factory binds its query argument, that
 * job ids from the id callable wrap around, and that a config file read through a task callable
 * yields parsed JSON or null.
 */
package com.zennora.password.community.connect.community_passcommunity.become_wifi_unlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.framework.SupportCursorFactory;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.utils.JobSchedulerIdCallable;
import androidx.work.impl.utils.TaskCallable;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.zennora.password.community.connect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QrCodeAdapterAndLibraryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deleteRemovesRowAndItsPreference() {
        SharedPreferences preferences = context.getSharedPreferences("QrCodeData", Context.MODE_PRIVATE);
        // commit writes synchronously, so both keys are stored before the adapter can remove one.
        preferences.edit().putString("k1", "one").putString("k2", "two").commit();
        // Copied into an ArrayList so the adapter can remove from it; Arrays.asList alone has a
        // fixed size.
        List<QrCodeData> list = new ArrayList<>(Arrays.asList(
                new QrCodeData("k1", "Park", "pw1"), new QrCodeData("k2", "Cafe", "pw2")));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new QrCodeAdapter(list));
        // Exact 1000 by 1000 measure and layout bind the rows now; without them there is no view
        // holder at position 0.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1000, 1000);

        View delete = recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton);
        delete.performClick();
        // A second tap before the removal is laid out finds the row gone.
        delete.performClick();

        // The two taps together removed only one entry, k1, leaving k2 in both the list and the
        // preferences.
        assertEquals(1, list.size());
        assertEquals("k2", list.get(0).getKey());
        assertEquals("[k2]", preferences.getAll().keySet().toString());
    }

    @Test
    public void cursorFactoryBindsQueryArguments() {
        // A null path gives an in-memory database that exists only for this test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (x TEXT)");
        db.execSQL("INSERT INTO t VALUES ('a'), ('b'), ('a')");
        String sql = "SELECT x FROM t WHERE x = ?";
        // The selection arguments passed here are null, so the "a" bound by the factory's query is
        // what filters the rows.
        Cursor cursor = db.rawQueryWithFactory(
                new SupportCursorFactory(new SimpleSQLiteQuery(sql, new Object[]{"a"}), 0), sql, null, null);
        // Two of the three rows hold 'a', so the count is 2.
        assertEquals(2, cursor.getCount());
    }

    @Test
    public void jobSchedulerIdsWrapPastMaxId() throws Exception {
        // With a maximum id of 1, ids run 0, 1 and then start again at 0.
        JobSchedulerIdCallable callable = new JobSchedulerIdCallable(new IdGenerator(new WorkDatabase()), 1);
        assertEquals(Arrays.asList(0, 1, 0, 1),
                Arrays.asList(callable.call(), callable.call(), callable.call(), callable.call()));
    }

    @Test
    public void configFileIsReadOrNull() throws Exception {
        // One file holds valid JSON, one holds text that is not JSON, and a third name is never
        // written.
        write("good.json", "{\"a\":\"1\"}");
        write("broken.json", "not json");
        ConfigContainer container = (ConfigContainer) new TaskCallable(new ConfigStorageClient(context, "good.json"), 2).call();
        assertEquals("1", container.getJson().getString("a"));
        // Both a file that does not parse and a file that does not exist yield null, not an
        // exception.
        assertNull(new TaskCallable(new ConfigStorageClient(context, "broken.json"), 2).call());
        assertNull(new TaskCallable(new ConfigStorageClient(context, "missing.json"), 2).call());
    }

    private void write(String name, String text) throws Exception {
        // The file goes into the app's private files directory, where the config client opens it
        // by name.
        try (OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes("UTF-8"));
        }
    }
}
