package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

import com.zennora.password.community.connect.community_passcommunity.ApiResponse;

class MyViewModel$1 implements MyRepo.OnAllWIFIListener {
    public final MyViewModel viewModel;

    @Override
    public void onAllWifiLoaded(ApiResponse response) {
        // postValue can be called from any thread. Several posts before the main thread runs
        // deliver only the last one.
        this.viewModel.allWifiLiveData.postValue(response);
    }

    @Override
    public void onAllWifiError() {
        // Same null as an empty reply, so observers cannot tell them apart.
        this.viewModel.allWifiLiveData.postValue(null);
    }

    public MyViewModel$1(MyViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
