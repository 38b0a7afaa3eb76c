package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

import com.zennora.password.community.connect.community_passcommunity.WifiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// No listener is attached, so every outcome ends in a NullPointerException.
class MyRepo$4 implements Callback<WifiResponse> {
    @Override
    public void onFailure(Call<WifiResponse> call, Throwable th) {
        throw null;
    }

    @Override
    public void onResponse(Call<WifiResponse> call, Response<WifiResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            WifiResponse wifiResponse = response.body();
            throw null;
        }
        throw null;
    }
}
