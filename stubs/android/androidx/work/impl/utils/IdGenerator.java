// Stand-in for WorkManager internals (kept private in the served work-runtime): an in-memory preference store.
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

public class IdGenerator {
    private final WorkDatabase workDatabase;

    public IdGenerator(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }

    public WorkDatabase getWorkDatabase() {
        return workDatabase;
    }
}
