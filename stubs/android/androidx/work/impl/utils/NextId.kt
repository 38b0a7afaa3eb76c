// Stand-in for WorkManager internals (kept private in the served work-runtime): an in-memory preference store.
package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference

/** Returns the id stored under [key] (0 at first) and stores the next one, wrapping to 0 after Int.MAX_VALUE. */
fun nextId(db: WorkDatabase, key: String): Int = synchronized(db) {
    val id = db.preferenceDao().getLongValue(key)?.toInt() ?: 0
    val next = if (id == Int.MAX_VALUE) 0 else id + 1
    db.preferenceDao().insertPreference(Preference(key, next.toLong()))
    id
}
