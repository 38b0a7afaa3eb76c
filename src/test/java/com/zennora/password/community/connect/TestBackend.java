/*
 * Shares one BackendServer across all test classes. start() creates it on first use and returns
 * the same instance afterwards, stop() discards it, and await() lets a test wait for replies that
 * arrive on other threads. start and stop are synchronized so that both see one consistent server
 * field.
 */
package com.zennora.password.community.connect;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * One stand-in backend for the whole test run, on the port of backend.url (pom.xml; lookup.url
 * names the same server).
 */
public final class TestBackend {
    /**
     * Read when the class loads; without a backend.url property, URI.create gets null and class
     * initialization fails.
     */
    public static final int PORT = java.net.URI.create(System.getProperty("backend.url")).getPort();
    private static BackendServer server;

    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                // HomeActivityTest expects the coordinates in this second argument back from the
                // lookup, as latitude 23.0225 and longitude 72.5714.
                server = BackendServer.start(PORT, "23.0225,72.5714");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Stops the server, so calls fail as with no network; the next start() brings up an empty one. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads), 5 s at most. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms give the 5 s bound; the looper is idled after each sleep so
        // main-thread callbacks posted by replies run before the condition is checked again.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns the final state instead of throwing, so each caller decides whether a timeout
        // fails the test.
        return condition.getAsBoolean();
    }
}
