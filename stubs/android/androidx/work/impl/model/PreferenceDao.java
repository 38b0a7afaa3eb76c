// Stand-in for WorkManager internals (kept private in the served work-runtime): an in-memory preference store.
package androidx.work.impl.model;

public interface PreferenceDao {
    void insertPreference(Preference preference);

    // The stored value, or null when the key was never stored.
    Long getLongValue(String key);
}
