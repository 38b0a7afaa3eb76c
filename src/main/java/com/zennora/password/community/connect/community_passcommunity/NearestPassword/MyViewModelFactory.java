/*
 * Lets a ViewModelProvider construct MyViewModel, which has no constructor arguments, and rejects
 * any other requested class.
 */
package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class MyViewModelFactory implements ViewModelProvider.Factory {

    public MyViewModelFactory(Application application) {

    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is also true when ViewModel.class itself is requested, so that request
        // also yields a MyViewModel.
        if (modelClass.isAssignableFrom(MyViewModel.class)) {
            // The unchecked cast holds because the check above guarantees that a MyViewModel fits
            // T.
            return (T) new MyViewModel();
        }
        // Any unrelated class fails fast here instead of returning null to the provider.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
