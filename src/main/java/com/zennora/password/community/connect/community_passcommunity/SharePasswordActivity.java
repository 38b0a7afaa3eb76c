/*
 * Lets the user share a Wi-Fi: the form is posted as separate text parts to one of three endpoints
 * chosen by the type radio group, and the server's reply becomes a local WifiDetails record.
 * saveWifi keeps that record in the list shown by WifiDetailsAdapter, in its JSON copy in
 * SharedPreferences and, on a worker thread, in Room. Tapping a saved row calls loadWifi, which
 * fetches the server's entry by id and merges it with the local row to refill the form. onCreate
 * also sets up OneSignal and asks for notification permission.
 */
package com.zennora.password.community.connect.community_passcommunity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onesignal.Continue;
import com.onesignal.ContinueResult;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.zennora.password.community.connect.community_main.ContinueResultDispatcher;
import com.zennora.password.community.connect.community_passcommunity.NearestPassword.Constant;
import com.zennora.password.community.connect.community_passcommunity.NearestPassword.RetrofitClient;
import com.zennora.password.community.connect.community_splash.activity.LaunchActivity;
import com.zennora.password.community.connect.database.AppDatabase;
import com.zennora.password.community.connect.database.WifiDetails;
import com.zennora.password.community.connect.database.WifiDetailsDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SharePasswordActivity extends AppCompatActivity {

    EditText wifiNameEdit;
    EditText wifiPasswordEdit;
    EditText amountEdit;
    EditText messageEdit;
    EditText atmosphereEdit;
    EditText locationEdit;
    RadioGroup typeGroup;
    RecyclerView wifiRecycler;

    /**
     * Loaded once in onCreate from the "MyPrefs" JSON; the adapter holds this same list, and
     * saveWifi appends to it and rewrites the JSON.
     */
    List<WifiDetails> wifiDetailsList;
    WifiDetailsAdapter adapter;
    /**
     * Its DAO is only used inside the worker thread in saveWifi, because Room refuses queries on
     * the main thread by default.
     */
    AppDatabase appDatabase;
    /**
     * Both the insert calls and Edite are enqueued, so Retrofit runs them in the background and
     * delivers their callbacks on the main thread.
     */
    ApiService apiService;

    // Nothing to do once the notification permission request completes.
    public static void onOneSignalResult(ContinueResult result) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_password);

        wifiNameEdit = findViewById(R.id.wifiNameEdit);
        wifiPasswordEdit = findViewById(R.id.wifiPasswordEdit);
        amountEdit = findViewById(R.id.amountEdit);
        messageEdit = findViewById(R.id.messageEdit);
        atmosphereEdit = findViewById(R.id.atmosphereEdit);
        locationEdit = findViewById(R.id.locationEdit);
        typeGroup = findViewById(R.id.typeGroup);
        wifiRecycler = findViewById(R.id.wifiRecycler);
        TextView submitButton = findViewById(R.id.submitButton);

        appDatabase = Room.databaseBuilder(this, AppDatabase.class, "wifi_database").build();
        apiService = RetrofitClient.getInstance().wifiRetrofit.create(ApiService.class);

        // Public wifi asks for a password, paid wifi for an amount, open wifi for neither.
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Only visibility changes here; a hidden field keeps its text, and shareWifi ignores
            // it because it reads password and amount according to the checked id.
            wifiPasswordEdit.setVisibility(checkedId == R.id.radioPublic ? View.VISIBLE : View.GONE);
            amountEdit.setVisibility(checkedId == R.id.radioPaid ? View.VISIBLE : View.GONE);
        });

        String json = getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("wifiDetailsList", null);
        // A null string means nothing has been saved yet, so the list starts empty; the anonymous
        // TypeToken subclass keeps the element type, so Gson builds WifiDetails objects rather
        // than maps.
        wifiDetailsList = json == null ? new ArrayList<>() : new Gson().fromJson(json, new TypeToken<List<WifiDetails>>() {}.getType());
        adapter = new WifiDetailsAdapter(wifiDetailsList, this, wifiId -> loadWifi(wifiId));
        wifiRecycler.setLayoutManager(new LinearLayoutManager(this));
        wifiRecycler.setAdapter(adapter);

        submitButton.setOnClickListener(v -> shareWifi());

        try {
            OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);
            OneSignal.initWithContext(this, LaunchActivity.oneSignalAppId);
            // The dispatcher is built with 1 here, while ShowPasswordActivity builds it with 2;
            // any exception during SDK setup is printed and onCreate still completes.
            OneSignal.getNotifications().requestPermission(true, Continue.with(new ContinueResultDispatcher(1)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every field goes to the server as its own text/plain part built by this helper.
     */
    private RequestBody text(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    private void shareWifi() {
        // The checked id decides both which fields are read and which endpoint is called: the
        // password is kept only for public, the amount only for paid, and the other value stays
        // null.
        int checked = typeGroup.getCheckedRadioButtonId();
        String name = wifiNameEdit.getText().toString();
        String password = checked == R.id.radioPublic ? wifiPasswordEdit.getText().toString() : null;
        String amount = checked == R.id.radioPaid ? amountEdit.getText().toString() : null;
        String message = messageEdit.getText().toString();
        String atmosphere = atmosphereEdit.getText().toString();
        String location = locationEdit.getText().toString();
        // The coordinates come from the shared Constant values at the moment of sending, not from
        // the form; locationEdit is free text sent alongside them.
        RequestBody latitude = text(String.valueOf(Constant.latitude));
        RequestBody longitude = text(String.valueOf(Constant.longitude));

        Call<WifiResponse> call;
        // Paid goes to insertPaidwifi with the amount, open goes to insertOpenwifi with neither
        // value, and any other id, including no selection, goes to insertwifi with the password;
        // the empty text part and the two null arguments sit in the same slots in all three calls.
        if (checked == R.id.radioPaid) {
            call = apiService.insertPaidwifi(text(name), latitude, longitude, text(""), text(amount), null, null, text(message), text(atmosphere), text(location));
        } else if (checked == R.id.radioOpen) {
            call = apiService.insertOpenwifi(text(name), latitude, longitude, text(""), null, null, text(message), text(atmosphere), text(location));
        } else {
            call = apiService.insertwifi(text(name), text(password), latitude, longitude, text(""), null, null, text(message), text(atmosphere), text(location));
        }
        call.enqueue(new Callback<WifiResponse>() {
            @Override
            public void onResponse(Call<WifiResponse> call, Response<WifiResponse> response) {
                // A non-2xx reply or an empty body shows the error toast, and nothing is saved
                // locally.
                if (response.isSuccessful() && response.body() != null) {
                    WifiResponse.WifiData data = response.body().getData();
                    // One Date feeds both formats, so the date and the time always describe the
                    // same moment; hh gives a 12-hour clock, with the locale's AM/PM marker added
                    // by a.
                    Date now = new Date();
                    WifiDetails wifiDetails = new WifiDetails();
                    wifiDetails.setWifiId(data.getId());
                    wifiDetails.setDate(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(now));
                    wifiDetails.setTime(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(now));
                    wifiDetails.setBanner(data.getBanner());
                    wifiDetails.setQrCodeImagePath(data.getQrCode());
                    // These values were captured when the request was sent, so edits made to the
                    // form while it was running are not picked up.
                    wifiDetails.setWifiName(name);
                    wifiDetails.setWifiPassword(password);
                    wifiDetails.setUserMessage(message);
                    wifiDetails.setSpaceAtmosphere(atmosphere);
                    wifiDetails.setAmount(amount);
                    // Only the public flag is stored; loadWifi later tells paid from open by
                    // whether the amount is null.
                    wifiDetails.setPublic(checked == R.id.radioPublic);
                    wifiDetails.setLatitude(Constant.latitude);
                    wifiDetails.setLongitude(Constant.longitude);
                    // This runs on Retrofit's main-thread callback, which the adapter notification
                    // inside saveWifi requires.
                    saveWifi(wifiDetails);
                    Toast.makeText(SharePasswordActivity.this, "Wi-Fi shared", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SharePasswordActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WifiResponse> call, Throwable t) {
                Toast.makeText(SharePasswordActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Appends to the list and its "wifiDetailsList" JSON in "MyPrefs", then stores a copy in Room
     * off the main thread: a row with the same wifi name is updated under its own wifiId.
     */
    private void saveWifi(WifiDetails wifiDetails) {
        wifiDetailsList.add(wifiDetails);
        adapter.notifyItemInserted(wifiDetailsList.size() - 1);
        Gson gson = new Gson();
        // apply writes in the background, and the whole list is serialized again on every save, so
        // the cost grows with the list.
        getSharedPreferences("MyPrefs", MODE_PRIVATE).edit().putString("wifiDetailsList", gson.toJson(wifiDetailsList)).apply();

        // The Gson round trip produces a separate object for Room, so setting its wifiId on the
        // worker thread leaves the list entry and the saved JSON unchanged.
        WifiDetails roomDetails = gson.fromJson(gson.toJson(wifiDetails), WifiDetails.class);
        // A new Thread is started for every save; nothing waits for it or reports a failure.
        new Thread(() -> {
            WifiDetailsDao dao = appDatabase.wifiDetailsDao();
            // The lookup is passed the wifi name, not the id; the list and the JSON gain an entry
            // even when Room only updates an existing row.
            WifiDetails existing = dao.getWifiDetailsById(roomDetails.getWifiName());
            if (existing != null) {
                roomDetails.setWifiId(existing.getWifiId());
                dao.update(roomDetails);
            } else {
                dao.insert(roomDetails);
            }
        }).start();
    }

    /**
     * Fills the form from the server's entry. The entry carries no name, atmosphere or type, so
     * those come from the saved row with the same id.
     */
    private void loadWifi(int wifiId) {
        // Edite fetches the entry by server id; its data is a list, and only the first element is
        // used.
        apiService.Edite(wifiId).enqueue(new Callback<EditResponse>() {
            @Override
            public void onResponse(Call<EditResponse> call, Response<EditResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                    EditResponse.Datum datum = response.body().getData().get(0);
                    // Every local row with a matching id is applied in turn, so with duplicates
                    // the last one wins, and with no match these fields keep their current text.
                    for (WifiDetails wifiDetails : wifiDetailsList) {
                        if (wifiDetails.getWifiId() == wifiId) {
                            wifiNameEdit.setText(wifiDetails.getWifiName());
                            atmosphereEdit.setText(wifiDetails.getSpaceAtmosphere());
                            amountEdit.setText(wifiDetails.getAmount());
                            // Checking a button fires the listener set in onCreate, so the
                            // password and amount fields show or hide to match the restored type.
                            typeGroup.check(wifiDetails.isPublic() ? R.id.radioPublic : wifiDetails.getAmount() != null ? R.id.radioPaid : R.id.radioOpen);
                        }
                    }
                    // The password and location are converted with toString, and a null value
                    // becomes an empty field.
                    wifiPasswordEdit.setText(datum.getWifiPassword() != null ? datum.getWifiPassword().toString() : "");
                    messageEdit.setText(datum.getUserMessage());
                    locationEdit.setText(datum.getLocation() != null ? datum.getLocation().toString() : "");
                } else {
                    Toast.makeText(SharePasswordActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EditResponse> call, Throwable t) {
                Toast.makeText(SharePasswordActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
