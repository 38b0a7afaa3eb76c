// Stand-in for Firebase Remote Config internals (not served here): holds only what the app reads back.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class ConfigContainer {
    private final JSONObject json;

    private ConfigContainer(JSONObject json) {
        this.json = json;
    }

    // Wraps the container JSON as read from storage.
    public static ConfigContainer copyOf(JSONObject json) {
        return new ConfigContainer(json);
    }

    public JSONObject getJson() {
        return json;
    }
}
