/*
 * SQLiteOpenHelper creates the table the first time offline_wifi.db is opened; when the version
 * number rises, it drops and recreates the table, so every stored row is discarded.
 */
package com.zennora.password.community.connect.community_passcommunity.offlinedata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Offline copy of the nearby Wi-Fi list, one row per location in the table "location".
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "offline_wifi.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no primary key and there are no constraints, so duplicate ids are kept, and the
        // two flags are stored as INTEGER.
        db.execSQL("CREATE TABLE location (id INTEGER, wifi_name TEXT, distance REAL, wifi_address TEXT, "
                + "wifi_pass TEXT, user_message TEXT, image TEXT, latitude REAL, longitude REAL, "
                + "is_common INTEGER, is_paid INTEGER, amount TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No rows are migrated; the new table starts empty.
        db.execSQL("DROP TABLE IF EXISTS location");
        onCreate(db);
    }
}
