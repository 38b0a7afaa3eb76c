/*
 * Room database with WifiDetails as its only entity, reached through the generated wifiDetailsDao
 * implementation.
 */
package com.zennora.password.community.connect.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {WifiDetails.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    public abstract WifiDetailsDao wifiDetailsDao();
}
