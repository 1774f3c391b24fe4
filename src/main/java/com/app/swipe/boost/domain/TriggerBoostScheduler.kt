package com.app.swipe.boost.domain

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * Enqueues the boost trigger work.
 */
class TriggerBoostScheduler(
    private val workManager: WorkManager,
) {
    /**
     * Enqueues a boost job, keeping an already queued one
     */
    fun scheduleTriggerBoost() {
        val request = OneTimeWorkRequest.Builder(TriggerBoostWorker::class.java)
            .build()

        // KEEP means calls while a job is still queued are dropped, so a burst enqueues one job.
        workManager.enqueueUniqueWork(
            "BoostUtil#BOOST_JOB_NAME",
            ExistingWorkPolicy.KEEP,
            request,
        )
    }
}
