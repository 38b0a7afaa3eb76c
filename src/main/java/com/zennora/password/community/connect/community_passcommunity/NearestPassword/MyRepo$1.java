package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

import com.zennora.password.community.connect.community_passcommunity.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts a Retrofit callback to OnAllWIFIListener.
 */
class MyRepo$1 implements Callback<ApiResponse> {
    public final MyRepo.OnAllWIFIListener listener;

    public MyRepo$1(MyRepo.OnAllWIFIListener onAllWIFIListener2) {
        this.listener = onAllWIFIListener2;
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable th) {
        this.listener.onAllWifiError();
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Stays null for non-2xx replies or an empty body.
        ApiResponse apiResponse = null;
        if (response.isSuccessful() && response.body() != null) {
            apiResponse = (ApiResponse) response.body();
        }
        // Called on every HTTP reply, so the listener must accept null.
        this.listener.onAllWifiLoaded(apiResponse);
    }
}
