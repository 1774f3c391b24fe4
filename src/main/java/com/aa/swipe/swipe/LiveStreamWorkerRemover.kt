package com.aa.swipe.swipe

import android.content.Context
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Started once by the application: cancels the live stream reminder work left in WorkManager
 * (the unique work and anything tagged with its worker), so it no longer runs.
 */
class LiveStreamWorkerRemover @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun start() {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork(LIVE_STREAM_REMINDER_WORK)
        workManager.cancelAllWorkByTag(LIVE_STREAM_REMINDER_WORKER_TAG)
    }

    companion object {
        /** The unique-work name the live stream reminder enqueues under. */
        const val LIVE_STREAM_REMINDER_WORK = "LiveStreamReminderWorker"

        /** WorkManager tags each request with its worker's class name. */
        const val LIVE_STREAM_REMINDER_WORKER_TAG = "com.aa.swipe.tmg.domain.reminder.LiveStreamReminderWorker"
    }
}
