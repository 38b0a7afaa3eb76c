/*
 * Feeds generated QR images to the scanner screen's camera preview and checks which Wi-Fi networks
 * end up configured. The test grants the camera permission, creates the preview surface by hand
 * and pushes frames through the shadow camera. frame renders text as a QR code in the preview's
 * size and pixel format.
 */
package com.zennora.password.community.connect.wifi_pass_QR;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Camera;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.SurfaceHolder;


import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanWifiQrActivityTest {

    @Test
    public void wifiCodesAddTheirNetworksOtherCodesNone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the activity is built, so it can open the camera while
        // it starts up.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanWifiQrActivity activity = Robolectric.buildActivity(ScanWifiQrActivity.class).setup().get();
        SurfaceHolder holder = activity.binding.cameraPreview.getHolder();
        // Surfaces are not created on their own under Robolectric, so each registered callback is
        // told the surface exists, which lets the activity start the camera.
        for (SurfaceHolder.Callback callback : shadowOf(activity.binding.cameraPreview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        ShadowCamera camera = shadowOf(activity.camera);
        // Frames are built in the preview size the camera reports, so the decoder reads them at
        // their real dimensions.
        Camera.Size size = activity.camera.getParameters().getPreviewSize();

        camera.invokePreviewCallback(frame("WIFI:S:Home;T:WPA;P:pw1;;", size));
        // A URL that only contains a WIFI: part, not one that starts with it, adds no network.
        camera.invokePreviewCallback(frame("https://example.com/WIFI:S:Fake;;", size));
        // Fields can come in any order, and the escaped semicolon in the Java string a\\;b decodes
        // to the password a;b.
        camera.invokePreviewCallback(frame("WIFI:T:WPA;P:a\\;b;S:Office;;", size));

        List<String> ssids = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (WifiConfiguration config : ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConfiguredNetworks()) {
            ssids.add(config.SSID);
            keys.add(config.preSharedKey);
        }
        // SSIDs and keys are stored in double quotes, and only the two Wi-Fi codes were added, in
        // the order they were scanned.
        assertEquals(Arrays.asList("\"Home\"", "\"Office\""), ssids);
        assertEquals(Arrays.asList("\"pw1\"", "\"a;b\""), keys);
    }

    // NV21 frame: Y plane 0 for black and 255 for white, then the chroma plane of 128s.
    private static byte[] frame(String text, Camera.Size size) throws Exception {
        // The code is drawn at the full frame size, so each matrix cell maps to one luma pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // The luma plane takes width times height bytes and the chroma plane half that again: a 4
        // by 2 frame needs 8 plus 4, which is 12 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // The whole buffer is filled first, so the chroma plane keeps 128 and only the luma plane
        // is overwritten below.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Luma is stored row by row, so pixel (x, y) sits at y times width plus x, and
                // dark modules become 0.
                nv21[y * size.width + x] = matrix.get(x, y) ? 0 : (byte) 255;
            }
        }
        return nv21;
    }
}
