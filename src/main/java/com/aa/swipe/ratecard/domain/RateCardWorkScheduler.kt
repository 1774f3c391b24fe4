package com.aa.swipe.ratecard.domain

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/** Enqueues the unique [RateCardAreaIdWorker] job, keeping one that is already queued. */
class RateCardWorkScheduler(
    private val workManager: WorkManager,
) {
    fun enqueueAreaIdWorker() {
        // KEEP ignores this request while a job with the same name is pending or running.
        workManager.enqueueUniqueWork(
            "RateCardAreaIdWorker",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(RateCardAreaIdWorker::class.java).build(),
        )
    }
}
