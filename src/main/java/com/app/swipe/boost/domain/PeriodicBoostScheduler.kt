package com.app.swipe.boost.domain

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Schedules the periodic boost check work.
 */
class PeriodicBoostScheduler(
    private val workManager: WorkManager,
) {
    /**
     * Enqueues the boost check to run after five minutes, keeping an already queued one
     */
    fun schedulePeriodicCheck() {
        val request = OneTimeWorkRequest.Builder(PeriodicCheckBoostWorker::class.java)
            .setInitialDelay(5, TimeUnit.MINUTES)
            .build()

        // KEEP means repeated calls never push back the delay of a check that is already queued.
        workManager.enqueueUniqueWork(
            "BoostUtil#PERIODIC_CHECK_BOOST_JOB_NAME",
            ExistingWorkPolicy.KEEP,
            request,
        )
    }
}
