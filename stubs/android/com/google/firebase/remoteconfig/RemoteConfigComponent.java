// Stand-in for Firebase Remote Config internals (not served here): holds only what the app reads back.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    private final Object defaultConfig;

    public RemoteConfigComponent(Object defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    // Returns the default config given at construction.
    public Object getDefault() {
        return defaultConfig;
    }
}
