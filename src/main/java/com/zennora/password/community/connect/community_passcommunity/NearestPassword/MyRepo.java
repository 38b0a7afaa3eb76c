/*
 * Adapts Retrofit callbacks to small listener interfaces so that callers see a loaded or error
 * event instead of raw HTTP responses. AllWifiCallback and LatlongCallback share the same rule. A
 * transport or conversion failure, which Retrofit reports through onFailure, goes to the error
 * method. Any delivered response goes to the loaded method, carrying the body only when the status
 * is 2xx and the body is non-null, and null otherwise. A listener must therefore handle a null
 * payload on the loaded path as well as on the error path.
 */
package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

import android.util.Log;

import com.zennora.password.community.connect.community_passcommunity.ApiResponse;
import com.zennora.password.community.connect.community_passcommunity.WifiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyRepo {

    /**
     * Implementations receive onAllWifiLoaded(null) for a non-2xx reply or an empty body, so a
     * null argument does not mean the request succeeded with no data.
     */
    public interface OnAllWIFIListener {
        void onAllWifiLoaded(ApiResponse response);
        void onAllWifiError();
    }

    public interface OnInsertWIFIListener {

    }

    public interface OnLatlongListener {
        void onLatlongLoaded(LatlongResponse response);
        void onLatlongError();

    }

    /**
     * Holds one listener for the lifetime of a single enqueued call, and each call gets its own
     * instance.
     */
    static class AllWifiCallback implements Callback<ApiResponse> {
        public final MyRepo.OnAllWIFIListener listener;

        public AllWifiCallback(MyRepo.OnAllWIFIListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable th) {
            this.listener.onAllWifiError();
        }

        @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            // Starting at null makes every non-success fall through to the loaded event; for
            // example, a 404 reaches onAllWifiLoaded(null) rather than onAllWifiError.
            ApiResponse apiResponse = null;
            if (response.isSuccessful() && response.body() != null) {
                apiResponse = response.body();
            }
            this.listener.onAllWifiLoaded(apiResponse);
        }
    }

    // No listener is attached, so every outcome ends in a NullPointerException.
    static class InsertWifiCallback implements Callback<WifiResponse> {
        @Override
        public void onFailure(Call<WifiResponse> call, Throwable th) {
            throw null;
        }

        @Override
        public void onResponse(Call<WifiResponse> call, Response<WifiResponse> response) {
            if (response.isSuccessful() && response.body() != null) {
                throw null;
            }
            throw null;
        }
    }

    // No listener is attached, so every outcome ends in a NullPointerException.
    static class InsertPaidWifiCallback implements Callback<WifiResponse> {
        @Override
        public void onFailure(Call<WifiResponse> call, Throwable th) {
            throw null;
        }

        @Override
        public void onResponse(Call<WifiResponse> call, Response<WifiResponse> response) {
            if (response.isSuccessful() && response.body() != null) {
                throw null;
            }
            throw null;
        }
    }

    // No listener is attached, so every outcome ends in a NullPointerException.
    static class InsertOpenWifiCallback implements Callback<WifiResponse> {
        @Override
        public void onFailure(Call<WifiResponse> call, Throwable th) {
            throw null;
        }

        @Override
        public void onResponse(Call<WifiResponse> call, Response<WifiResponse> response) {
            if (response.isSuccessful() && response.body() != null) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Mirrors AllWifiCallback for the location lookup: failures call onLatlongError, and any
     * delivered response calls onLatlongLoaded with the body or null.
     */
    static class LatlongCallback implements Callback<LatlongResponse> {
        public final MyRepo.OnLatlongListener listener;

        public LatlongCallback(MyRepo.OnLatlongListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(Call<LatlongResponse> call, Throwable th) {
            // Logs the failure message under the tag "TAG" before notifying; getMessage may itself
            // be null for some throwables.
            Log.e("TAG", "onFailurelatlong: " + th.getMessage());
            this.listener.onLatlongError();
        }

        @Override
        public void onResponse(Call<LatlongResponse> call, Response<LatlongResponse> response) {
            // A non-2xx status or an empty body leaves this null, so listeners see
            // onLatlongLoaded(null) instead of the error event.
            LatlongResponse latlongResponse = null;
            if (response.isSuccessful() && response.body() != null) {
                latlongResponse = response.body();
            }
            this.listener.onLatlongLoaded(latlongResponse);
        }
    }
}
