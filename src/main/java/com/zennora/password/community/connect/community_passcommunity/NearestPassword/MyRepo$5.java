package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/* Callback<LatlongResponse> */
class MyRepo$5 implements Callback<LatlongResponse> {
    public final MyRepo.OnLatlongListener listener;

    public MyRepo$5(MyRepo.OnLatlongListener onLatlongListener) {
        this.listener = onLatlongListener;
    }

    /**
     * Logs the cause before notifying, because the listener receives no detail.
     */
    @Override
    public void onFailure(Call<LatlongResponse> call, Throwable th) {
        Log.e("TAG", "onFailurelatlong: " + th.getMessage());
        this.listener.onLatlongError();
    }

    @Override
    public void onResponse(Call<LatlongResponse> call, Response<LatlongResponse> response) {
        LatlongResponse latlongResponse = null;
        // A non-2xx status or an empty body leaves latlongResponse null.
        if (response.isSuccessful() && response.body() != null) {
            latlongResponse = (LatlongResponse) response.body();
        }
        // Reached for every HTTP reply, successful or not, so onLatlongLoaded must handle null.
        this.listener.onLatlongLoaded(latlongResponse);
    }
}
