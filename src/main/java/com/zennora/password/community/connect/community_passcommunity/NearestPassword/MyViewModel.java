/*
 * Starts the two network requests and publishes their outcomes through LiveData for observers.
 * Each load method builds an ApiService proxy from the shared RetrofitClient, enqueues the call
 * asynchronously, and passes a listener that posts the result into the matching LiveData. Failures
 * and unsuccessful replies both post null, so observers cannot tell them apart from the value
 * alone.
 */
package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennora.password.community.connect.community_passcommunity.ApiResponse;
import com.zennora.password.community.connect.community_passcommunity.ApiService;

public class MyViewModel extends ViewModel {
    public final MyRepo repo = new MyRepo();

    /**
     * Holds the latest nearest-Wi-Fi reply, or null after a failure or an unsuccessful reply.
     * Because postValue is used, several quick posts may coalesce so that observers see only the
     * last one.
     */
    public final MutableLiveData<ApiResponse> allWifiLiveData = new MutableLiveData<>();
    public final MutableLiveData<LatlongResponse> latlongLiveData = new MutableLiveData<>();

    /**
     * Reads Constant at call time, so coordinates must be set before calling.
     */
    public void loadNearestWifi() {
        // The listener keeps a reference to this view model until Retrofit invokes the callback.
        AllWifiListener listener = new AllWifiListener(this);
        // Coordinates are read when the request is built; if nothing has set Constant yet, the
        // query goes out with 0.0 and 0.0.
        RetrofitClient.getInstance().wifiRetrofit.create(ApiService.class)
                .findNearestLocation(Constant.latitude, Constant.longitude)
                .enqueue(new MyRepo.AllWifiCallback(listener));
    }

    public void loadLatlong() {
        LatlongListener listener = new LatlongListener(this);
        // This uses the second Retrofit instance, whose base URL differs from the Wi-Fi service's,
        // so getlatlong resolves against the lookup service.
        RetrofitClient.getInstance().ipinfoRetrofit.create(ApiService.class)
                .getlatlong()
                .enqueue(new MyRepo.LatlongCallback(listener));
    }

    /**
     * Forwards both outcomes into allWifiLiveData, mapping an error to null.
     */
    static class AllWifiListener implements MyRepo.OnAllWIFIListener {
        public final MyViewModel viewModel;

        @Override
        public void onAllWifiLoaded(ApiResponse response) {
            this.viewModel.allWifiLiveData.postValue(response);
        }

        @Override
        public void onAllWifiError() {
            this.viewModel.allWifiLiveData.postValue(null);
        }

        public AllWifiListener(MyViewModel viewModel) {
            this.viewModel = viewModel;
        }
    }

    /**
     * Forwards both outcomes into latlongLiveData, mapping an error to null.
     */
    static class LatlongListener implements MyRepo.OnLatlongListener {
        public final MyViewModel viewModel;

        @Override
        public void onLatlongLoaded(LatlongResponse response) {
            this.viewModel.latlongLiveData.postValue(response);
        }

        @Override
        public void onLatlongError() {
            this.viewModel.latlongLiveData.postValue(null);
        }

        public LatlongListener(MyViewModel viewModel) {
            this.viewModel = viewModel;
        }
    }

    static class InsertWifiListener implements MyRepo.OnInsertWIFIListener {}

    static class InsertPaidWifiListener implements MyRepo.OnInsertWIFIListener {}

    static class InsertOpenWifiListener implements MyRepo.OnInsertWIFIListener {}
}
