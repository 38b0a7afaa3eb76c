// Stand-in for the OneSignal push SDK (not served here): no push server.
package com.onesignal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.onesignal.debug.LogLevel;

import kotlin.coroutines.Continuation;

public final class OneSignal {
    private static final Debug DEBUG = new Debug();
    private static final Notifications NOTIFICATIONS = new Notifications();
    private static volatile Context appContext;

    private OneSignal() {
    }

    public static Debug getDebug() {
        return DEBUG;
    }

    public static Notifications getNotifications() {
        return NOTIFICATIONS;
    }

    // Keeps the application context; appId is unused without a push server.
    public static void initWithContext(Context context, String appId) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static final class Debug {
        private Debug() {
        }

        // Nothing here writes OneSignal logs, so the level is only accepted.
        public void setLogLevel(LogLevel logLevel) {
        }
    }

    public static final class Notifications {
        private Notifications() {
        }

        // Shows no prompt: answers at once whether POST_NOTIFICATIONS is held (false before init).
        public void requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> continuation) {
            Context context = appContext;
            boolean granted = context != null
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;
            continuation.resumeWith(granted);
        }
    }
}
