// Stand-in for WorkManager internals (kept private in the served work-runtime): an in-memory preference store.
package androidx.work.impl;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

import java.util.HashMap;
import java.util.Map;

public class WorkDatabase {
    private final Map<String, Long> preferences = new HashMap<>();

    private final PreferenceDao preferenceDao = new PreferenceDao() {
        @Override
        public void insertPreference(Preference preference) {
            synchronized (preferences) {
                preferences.put(preference.getKey(), preference.getValue());
            }
        }

        @Override
        public Long getLongValue(String key) {
            synchronized (preferences) {
                return preferences.get(key);
            }
        }
    };

    public PreferenceDao preferenceDao() {
        return preferenceDao;
    }
}
