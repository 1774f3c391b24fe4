/*
 * Runs the live stream reminder's toggle-enabling call when WorkManager executes this worker,
 * getting the reminder through a Hilt entry point on the application context.
 */
package com.aa.swipe.tmg.domain.reminder

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.aa.swipe.tmg.di.LiveStreamReminderWorkerEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.supervisorScope

/**
 * A WorkManager [CoroutineWorker] that runs the live stream reminder and reports
 * failure when the reminder throws.
 */
class LiveStreamReminderWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    private val entryPoint by lazy {
        EntryPointAccessors.fromApplication(appContext, LiveStreamReminderWorkerEntryPoint::class.java)
    }

    /**
     * runCatching turns any exception from the call into Result.failure(), so an error ends this
     * run as failed instead of escaping doWork.
     */
    override suspend fun doWork(): Result = supervisorScope {
        runCatching {
            entryPoint.liveStreamReminder().enableLiveStreamToggle()
        }
    }.fold(
        onSuccess = { Result.success() },
        onFailure = { Result.failure() },
    )
}
