/*
 * Reacts to each location API response pushed through LiveData. A successful response with data
 * replaces both the stored and the in-memory location lists of the owning activity, then refreshes
 * its adapter. A null or unsuccessful response asks the view model for the nearest Wi-Fi and
 * reloads the adapter from the database.
 */
package com.zennora.password.community.connect.community_passcommunity;

import androidx.lifecycle.Observer;

import java.util.Collections;
import java.util.List;

public final class LocationObserver implements Observer {
    public final PassComunityActivity owner;

    public LocationObserver(PassComunityActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        PassComunityActivity passComunityActivity = this.owner;
        // Only the exact status "success" counts; a null response or any other status takes the
        // fallback at the end.
        if (apiResponse != null && "success".equals(apiResponse.getStatus())) {
            List<ApiResponse.Location> data = apiResponse.getData();
            // A successful response with null data changes nothing and skips the fallback too.
            if (data != null) {
                passComunityActivity.clearDatabaseAsync();
                passComunityActivity.saveLocationsToDatabaseAsync(data);
                passComunityActivity.locations.clear();
                passComunityActivity.locations.addAll(data);
                // Without an adapter the in-memory list is still replaced, but no refresh,
                // reversal or visibility update happens.
                WifiAdapter wifiAdapter = passComunityActivity.wifiAdapter;
                if (wifiAdapter != null) {
                    wifiAdapter.notifyDataSetChanged();
                    passComunityActivity.wifiAdapter.loadLocationsFromDatabase();
                    // The activity's list is reversed in place after the adapter reloads from the
                    // database.
                    Collections.reverse(passComunityActivity.locations);
                    passComunityActivity.updateVisibility();
                    return;
                }
                return;
            }
            return;
        }
        // Fallback path for a missing or failed response.
        passComunityActivity.myViewModel.loadNearestWifi();
        if (passComunityActivity.wifiAdapter != null) {
            passComunityActivity.wifiAdapter.loadLocationsFromDatabase();
            Collections.reverse(passComunityActivity.locations);
        }
    }
}
