package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennora.password.community.connect.community_passcommunity.ApiResponse;
import com.zennora.password.community.connect.community_passcommunity.ApiService;

public class MyViewModel extends ViewModel {
    public final MyRepo repo = new MyRepo();

    public MyViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    /**
     * Observers get null for failures and for empty or non-2xx replies alike.
     */
    public final MutableLiveData<ApiResponse> allWifiLiveData = new MutableLiveData<>();
    public final MutableLiveData<LatlongResponse> latlongLiveData = new MutableLiveData<>();

    /**
     * Reads Constant at call time, so coordinates must be set before calling.
     */
    public void loadNearestWifi() {
        MyViewModel$1 listener = new MyViewModel$1(this);
        // The service is created on each call, but the shared client is reused.
        RetrofitClient.getInstance().wifiRetrofit.create(ApiService.class)
                .findNearestLocation(Constant.latitude, Constant.longitude)
                .enqueue(new MyRepo$1(listener));
    }

    /**
     * The result arrives in latlongLiveData, or null on failure.
     */
    public void loadLatlong() {
        MyViewModel$2 listener2 = new MyViewModel$2(this);
        RetrofitClient.getInstance().ipinfoRetrofit.create(ApiService.class)
                .getlatlong()
                .enqueue(new MyRepo$5(listener2));
    }

}
