// Stand-in for WorkManager internals (kept private in the served work-runtime): an in-memory preference store.
package androidx.work.impl.model;

public class Preference {
    private final String key;
    private final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Long getValue() {
        return value;
    }
}
