package com.zennora.password.community.connect.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * The lookup below compares its argument with wifiName, not with wifiId. A null argument matches
 * no row.
 */
@Dao
public interface WifiDetailsDao {

    /**
     * A wifiId of 0 always adds a new row. A nonzero id that already exists replaces that whole
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WifiDetails wifiDetails);

    // Update existing WiFi details
    @Update
    void update(WifiDetails wifiDetails);

    // Retrieve a WiFi detail by its network name
    @Query("SELECT * FROM wifi_details WHERE wifiName = :wifiId LIMIT 1")
    WifiDetails getWifiDetailsById(String  wifiId);

    // Retrieve all WiFi details from the table
    @Query("SELECT * FROM wifi_details")
    List<WifiDetails> getAllWifiDetails();
}
