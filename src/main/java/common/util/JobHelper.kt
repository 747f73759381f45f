package common.util

import kotlinx.coroutines.Job

/**
 * Collector jobs that a screen cancels together, e.g. when it moves on to the next step.
 */
class CompositeJob {
    private val jobs = mutableListOf<Job>()

    fun add(job: Job) {
        synchronized(jobs) { jobs.add(job) }
    }

    /**
     * Cancels every job added so far and forgets them; jobs added later are kept until the next
     * clear.
     */
    fun clear() {
        val cancelled = synchronized(jobs) { jobs.toList().also { jobs.clear() } }
        cancelled.forEach { it.cancel() }
    }
}

fun createCompositeJob(): CompositeJob = CompositeJob()

object JobHelper {

    @JvmStatic
    fun create(): CompositeJob = CompositeJob()

    @JvmStatic
    fun add(compositeJob: CompositeJob, job: Job) = compositeJob.add(job)
}
