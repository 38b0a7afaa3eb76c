package com.zennora.password.community.connect.community_splash.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zennora.password.community.connect.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Share button. Copies the raw app logo into the external cache and sends it along with the store
 * link.
 */
class SplashActivity$2 implements View.OnClickListener {
    public final SplashActivity splashActivity;

    public SplashActivity$2(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = SplashActivity.DEFAULT_CODE;
        InputStream inputStream = this.splashActivity.getResources().openRawResource(R.raw.applogosplash);
        // The same "image.png" is overwritten on every share.
        File file = new File(this.splashActivity.getExternalCacheDir(), "image.png");
        // Both streams close when the copy ends, also when it fails.
        try (inputStream; FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // Copies in 1024-byte chunks. read returns -1 at end of stream, and only the bytes
            // actually read are written.
            byte[] buffer = new byte[1024];
            while (true) {
                int length = inputStream.read(buffer);
                if (length == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, length);
            }
            fileOutputStream.flush();
        } catch (Exception e) {
            // Any read or write error ends the click silently, without sharing.
            return;
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        String shareMessage = "https://play.google.com/store/apps/details?id=" + this.splashActivity.getPackageName();
        intent.putExtra("android.intent.extra.TEXT", shareMessage);
        // The authority is the package name plus ".provider", which has to match the provider
        // declared for this app.
        Uri photoURI = FileProvider.getUriForFile(this.splashActivity, this.splashActivity.getPackageName() + ".provider", file);
        intent.putExtra("android.intent.extra.STREAM", photoURI);
        this.splashActivity.startActivity(Intent.createChooser(intent, "Share Image using"));
    }
}
