package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

class MyViewModel$2 implements MyRepo.OnLatlongListener {
    public final MyViewModel viewModel;

    @Override
    public void onLatlongLoaded(LatlongResponse response) {
        // null here means a non-2xx reply or an empty body.
        this.viewModel.latlongLiveData.postValue(response);
    }

    @Override
    public void onLatlongError() {
        // Observers see null for errors as well.
        this.viewModel.latlongLiveData.postValue(null);
    }

    public MyViewModel$2(MyViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
