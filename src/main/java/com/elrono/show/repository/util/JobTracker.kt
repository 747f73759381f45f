/*
 * Collects coroutine jobs so they can be cancelled together; one lock guards the list across
 * threads.
 */
package com.elrono.show.repository.util

import kotlinx.coroutines.Job as CoroutineJob

class JobTracker {
    private val jobs = mutableListOf<CoroutineJob>()
    private val lock = Any()

    fun addJob(job: CoroutineJob) {
        synchronized(lock) { jobs.add(job) }
    }

    fun cancelAll() {
        synchronized(lock) {
            jobs.forEach { it.cancel() }
            // Clearing the list means a later cancelAll touches only jobs added after this call.
            jobs.clear()
        }
    }
}
