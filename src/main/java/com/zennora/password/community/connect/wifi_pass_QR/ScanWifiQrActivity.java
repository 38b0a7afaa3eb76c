/*
 * Scans Wi-Fi QR codes from the camera preview and joins the network they describe. The camera
 * opens only once the preview surface exists and camera permission is granted. surfaceCreated,
 * onResume and the permission result each try to open it, and startCamera acts only for the first
 * call that finds both conditions met. Each preview frame goes to decodeFrame, and a decoded text
 * goes to onQrText, which parses the WIFI: fields and hands the SSID and password to
 * WifiUtils.connectToWifiNetwork. The camera is released on pause, on destroy and when the surface
 * goes away.
 */
package com.zennora.password.community.connect.wifi_pass_QR;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zennora.password.community.connect.community_passcommunity.WifiUtils;
import com.zennora.password.community.connect.databinding.ActivityScanWifiQrBinding;

import java.io.IOException;

public class ScanWifiQrActivity extends AppCompatActivity {

    /**
     * Request code matched in onRequestPermissionsResult; any value works as long as both places
     * use the same constant.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 101;

    ActivityScanWifiQrBinding binding;
    Camera camera;
    private SurfaceHolder surfaceHolder;
    private Camera.Size previewSize;
    /**
     * One reader is reused for every frame, which is why decodeFrame resets it after each attempt.
     */
    private final QRCodeReader qrCodeReader = new QRCodeReader();
    // The same code stays in front of the camera for many frames; it is connected only once.
    private String lastWifiText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanWifiQrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.cameraPreview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                surfaceHolder = holder;
                startCamera();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                surfaceHolder = null;
                releaseCamera();
            }
        });

        // Until the permission is granted, startCamera returns early; the user's answer arrives
        // through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // Runs whether the user granted or denied the permission; startCamera checks it again,
            // so a denial just leaves the camera closed.
            startCamera();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is released in onPause, so it is opened again here once the surface exists.
        startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
    }

    private void startCamera() {
        // Guards against a second open when several of the three entry points fire, against a
        // missing surface and against a missing permission.
        if (camera != null || surfaceHolder == null
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Camera.open returns null on a device without a back-facing camera, hence the null check
        // that follows.
        camera = Camera.open();
        if (camera == null) {
            return;
        }
        // Read once, before the preview starts, because decodeFrame relies on this size to
        // interpret the bytes of every frame.
        previewSize = camera.getParameters().getPreviewSize();
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera previewCamera) {
                decodeFrame(data);
            }
        });
        camera.startPreview();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches decodeFrame for a
            // released camera; setting the field to null lets startCamera open the camera again on
            // the next resume.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    // Preview frames are NV21: the first width * height bytes are the luminance the reader needs.
    private void decodeFrame(byte[] data) {
        // The crop covers the whole frame: left and top are 0, width and height are the full
        // preview size, and the image is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
                0, 0, previewSize.width, previewSize.height, false);
        try {
            Result result = qrCodeReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            onQrText(result.getText());
        } catch (NotFoundException | ChecksumException | FormatException e) {
            // No readable code in this frame: keep scanning.
        } finally {
            // Runs whether or not a code was found, so reader state from this frame never carries
            // into the next decode.
            qrCodeReader.reset();
        }
    }

    // A Wi-Fi code reads WIFI:S:<ssid>;T:<type>;P:<password>;; with the fields in any order and
    // \ escaping ; , : and \ inside values. Any other text is ignored.
    private void onQrText(String text) {
        // Later frames showing the same code stop here; any different text, even for the same
        // network, passes the check.
        if (!text.startsWith("WIFI:") || text.equals(lastWifiText)) {
            return;
        }
        String ssid = null;
        // A code with no P: field keeps the empty password, as for an open network.
        String password = "";
        StringBuilder field = new StringBuilder();
        boolean escaped = false;
        for (int i = "WIFI:".length(); i < text.length(); i++) {
            char c = text.charAt(i);
            if (escaped) {
                field.append(c);
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == ';') {
                // The first two characters name the field. Example: WIFI:S:Cafe;T:WPA;P:pa\;ss;;
                // first yields S:Cafe, so ssid is Cafe. T:WPA is ignored. The escaped semicolon is
                // appended, so the next field is P:pa;ss and password is pa;ss. The final ; meets
                // an empty field, which is skipped.
                String name = field.length() > 1 ? field.substring(0, 2) : "";
                if (name.equals("S:")) {
                    ssid = field.substring(2);
                } else if (name.equals("P:")) {
                    password = field.substring(2);
                }
                field.setLength(0);
            } else {
                field.append(c);
            }
        }
        if (ssid == null) {
            return;
        }
        // Recorded only after an SSID was found, so a code without one can be scanned again later.
        lastWifiText = text;
        WifiUtils.connectToWifiNetwork(this, ssid, password);
    }
}
