package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

import com.zennora.password.community.connect.community_passcommunity.ApiResponse;

/**
 * Callback contracts for the repository's network calls.
 */
public class MyRepo {

    public interface OnAllWIFIListener {
        /**
         * response may be null even though no error was reported.
         */
        void onAllWifiLoaded(ApiResponse response);
        /**
         * Carries no cause, so listeners cannot tell failure kinds apart.
         */
        void onAllWifiError();
    }

    /**
     * Declares no methods, so implementers override nothing.
     */
    public interface OnInsertWIFIListener {

    }

    public interface OnLatlongListener {
        void onLatlongLoaded(LatlongResponse response);
        void onLatlongError();

    }

}
