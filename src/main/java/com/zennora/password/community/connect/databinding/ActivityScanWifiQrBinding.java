/*
 * Inflates the Wi-Fi QR scan layout and binds its camera preview SurfaceView and overlay
 * RelativeLayout. It throws if either view cannot be found under the root.
 */
package com.zennora.password.community.connect.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.password.community.connect.R;

public final class ActivityScanWifiQrBinding implements ViewBinding {

    @NonNull
    public final SurfaceView cameraPreview;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    private final LinearLayout rootView;

    public ActivityScanWifiQrBinding(@NonNull LinearLayout rootView, @NonNull SurfaceView cameraPreview,
            @NonNull RelativeLayout overlayLayout) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.overlayLayout = overlayLayout;
    }

    @NonNull
    public static ActivityScanWifiQrBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_scan_wifi_qr, null, false);
        // id tracks whichever lookup ran last, so the failure message can report it.
        int id = R.id.cameraPreview;
        SurfaceView cameraPreview = ViewBindings.findChildViewById(root, id);
        if (cameraPreview != null) {
            id = R.id.overlayLayout;
            RelativeLayout overlayLayout = ViewBindings.findChildViewById(root, id);
            if (overlayLayout != null) {
                // Reached only when both views exist. The root is cast to LinearLayout, which
                // throws ClassCastException if the layout's top element has another type.
                return new ActivityScanWifiQrBinding((LinearLayout) root, cameraPreview, overlayLayout);
            }
        }
        // Thrown as a NullPointerException carrying the resource name of the failed id. For
        // example, a layout without overlayLayout yields a message ending in that id's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }
    }
