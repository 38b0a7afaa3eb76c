package com.zennora.password.community.connect.databinding;

import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the QR scan screen: a SurfaceView for the camera preview and an overlay
 * RelativeLayout, both under a LinearLayout root.
 */
public final class ActivityScanWifiQrBinding implements ViewBinding {

    @NonNull
    public final SurfaceView cameraPreview;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    private final LinearLayout rootView;

    /**
     * All three arguments are non-null by contract.
     */
    public ActivityScanWifiQrBinding(@NonNull LinearLayout rootView, @NonNull SurfaceView cameraPreview,
            @NonNull RelativeLayout overlayLayout) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.overlayLayout = overlayLayout;
    }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }
    }
