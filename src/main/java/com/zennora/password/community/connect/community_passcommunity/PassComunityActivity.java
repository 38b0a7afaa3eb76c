/*
 * Builds the nearby-password screen from three parts: a RecyclerView over the locations list, a
 * MyViewModel whose allWifiLiveData feeds two observers in a fixed order, and a single background
 * thread that owns every write to the SQLite "location" table. loadNearestWifi starts the fetch at
 * the end of onCreate. LocationObserver receives each response together with this activity, and
 * updateVisibility then switches between the list and the empty-state text. onDestroy shuts the
 * executor down, so tasks already queued still run but any submitted later are rejected.
 */
package com.zennora.password.community.connect.community_passcommunity;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.password.community.connect.community_passcommunity.NearestPassword.MyViewModel;
import com.zennora.password.community.connect.community_passcommunity.NearestPassword.MyViewModelFactory;
import com.zennora.password.community.connect.community_passcommunity.offlinedata.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lists the Wi-Fi passwords shared near the coordinates in Constant and keeps an offline copy of
 * the last list, which is shown when the server cannot be reached.
 */
public class PassComunityActivity extends AppCompatActivity {
    /**
     * Mutated in place by whoever fills it, never reassigned, because wifiAdapter holds this same
     * list object.
     */
    public List<ApiResponse.Location> locations = new ArrayList<>();
    public WifiAdapter wifiAdapter;
    public MyViewModel myViewModel;

    RecyclerView recyclerView;
    TextView noDataText;
    /**
     * The database is only opened through getWritableDatabase inside executor tasks, so no disk
     * work here touches the main thread.
     */
    DatabaseHelper dbHelper;

    // One thread, so a clear always runs before the save queued after it.
    private final ExecutorService databaseExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_comunity);

        recyclerView = findViewById(R.id.recyclerView);
        noDataText = findViewById(R.id.noDataText);
        dbHelper = new DatabaseHelper(this);

        // The adapter shares this list, so rows read from the offline table land in locations too.
        wifiAdapter = new WifiAdapter(locations, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wifiAdapter);

        // The factory passes the Application in; because the model is scoped to this activity, it
        // survives rotation, but loadNearestWifi is still called again on every onCreate.
        myViewModel = new ViewModelProvider(this, new MyViewModelFactory(getApplication())).get(MyViewModel.class);
        myViewModel.allWifiLiveData.observe(this, new LocationObserver(this));
        // Registered after LocationObserver, so it sees the list that observer left, including
        // the rows reloaded from the offline table when the server fails.
        myViewModel.allWifiLiveData.observe(this, response -> updateVisibility());
        myViewModel.loadNearestWifi();
    }

    public void clearDatabaseAsync() {
        // execute returns at once and nothing reports the outcome; a null where clause makes
        // delete remove every row.
        databaseExecutor.execute(() -> dbHelper.getWritableDatabase().delete("location", null, null));
    }

    /**
     * Waits for the write, because LocationObserver reads the table right after this call. Rows
     * go in from the last location to the first: the table is read back and then reversed, so
     * the nearest stays on top.
     */
    public void saveLocationsToDatabaseAsync(List<ApiResponse.Location> data) {
        try {
            // get() blocks the calling thread until the whole insert loop has run, and because the
            // executor is single-threaded, an earlier queued clear finishes first.
            databaseExecutor.submit(() -> {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Example: for data [A, B, C] the inserts run C, B, A; reading back gives C, B, A,
                // and reversing that restores A on top.
                for (int i = data.size() - 1; i >= 0; i--) {
                    ApiResponse.Location location = data.get(i);
                    ContentValues values = new ContentValues();
                    values.put("id", location.getId());
                    values.put("wifi_name", location.getWifiName());
                    values.put("distance", location.getDistance());
                    values.put("wifi_address", location.getLocation());
                    values.put("wifi_pass", location.getWifiPassword());
                    values.put("user_message", location.getUserMessage());
                    values.put("image", location.getQrCode());
                    values.put("latitude", location.getLatitude());
                    values.put("longitude", location.getLongitude());
                    values.put("is_common", location.getIsCommon());
                    values.put("is_paid", location.getIsPaid());
                    values.put("amount", location.getAmount());
                    // Each insert runs on its own with no transaction, and the table has no key,
                    // so a repeated id simply adds another row.
                    db.insert("location", null, values);
                }
            }).get();
        } catch (Exception e) {
            // This catches interruption, a failed task and rejection after shutdown; in each case
            // the error is only printed and the method returns normally.
            e.printStackTrace();
        }
    }

    public void updateVisibility() {
        // An empty list, whether from an empty reply or an empty offline table, hides the
        // RecyclerView and shows noDataText.
        if (locations.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown does not wait; a clear or save already queued still runs, and later calls to
        // execute or submit throw.
        databaseExecutor.shutdown();
    }
}
