package androidx.work.impl.utils

import androidx.work.impl.model.Preference

import java.util.concurrent.Callable

/**
 * Returns the next job scheduler id, resetting the stored counter to [minId]
 * once it falls outside the range [minId]..[maxId].
 */
class JobSchedulerIdCallable(
    val owner: IdGenerator,
    val maxId: Int
) : Callable<Int> {

    val minId: Int = 0

    override fun call(): Int {
        val workDatabase = owner.workDatabase
        var nextId =
            nextId(workDatabase, "next_job_scheduler_id")

        // An out-of-range id stores minId + 1 and returns minId; for example, maxId 100 and nextId
        // 101 store 1 and return 0.
        if (nextId < minId || nextId > maxId) {
            workDatabase.preferenceDao().insertPreference(
                Preference(
                    "next_job_scheduler_id",
                    (minId + 1).toLong()
                )
            )
            nextId = minId
        }

        return nextId
    }
}
