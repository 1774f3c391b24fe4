package com.aa.swipe.ratecard.domain

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.ratecard.di.RateCardAreaIdRepoProvider
import dagger.hilt.android.EntryPointAccessors

/**
 * The job that [RateCardWorkScheduler] enqueues: reloads the rate card area ids from the bundled
 * table when its version changed (see RateCardAreaIdRepository.refreshAreaIds).
 */
class RateCardAreaIdWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val repo = EntryPointAccessors
            .fromApplication(applicationContext, RateCardAreaIdRepoProvider::class.java)
            .getRateCardAreaIdRepo()
        return try {
            repo.refreshAreaIds()
            Result.success()
        } catch (e: java.io.IOException) {
            // The version is left unchanged, so the next run reads the table again.
            Result.failure()
        }
    }
}
