package com.zennora.password.community.connect.community_passcommunity;

class PassComunityActivity$3 {
    public final PassComunityActivity activity;

    public PassComunityActivity$3(PassComunityActivity activity) {
        this.activity = activity;
    }
}
