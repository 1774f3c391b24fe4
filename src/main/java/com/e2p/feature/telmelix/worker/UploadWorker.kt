/*
 * Runs one background upload pass: it counts queue entries that are pending or uploading, starts a
 * coroutine that turns each queue update into a progress notification, then calls retryAll on the
 * queue. After retryAll returns, the observer scope is cancelled and the queue is counted again,
 * so the drop in that count gives the completed figure for the final notification. Any exception
 * also cancels the observer, then asks WorkManager to retry or fail.
 */
package com.e2p.feature.telmelix.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.telmelix.UploadQueue
import app.telmelix.upload.UploadStatus
import telmelix.review.PhotoUploadCallback
import notification.UploadNotificationManager
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class UploadWorker(
    context: Context,
    params: WorkerParameters,
    private val uploadEngine: UploadQueue,
    private val notificationManager: UploadNotificationManager,
    private val uploadOutcomeFacade: PhotoUploadCallback,
) : CoroutineWorker(context, params) {

    /**
     * The scope uses its own SupervisorJob and is not tied to the worker's job, so both branches
     * of doWork cancel it explicitly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    companion object {}

    override suspend fun doWork(): Result {
        Logger.debug("🚀 UploadWorker starting")
        val initialPending = uploadEngine.observeQueue().value.count {
            it.status == UploadStatus.PENDING || it.status == UploadStatus.UPLOADING
        }
        return try {
            startProgressObserver(initialPending)
            uploadEngine.retryAll()
            uploadOutcomeFacade.onCancelled()

            scope.cancel()

            val final = uploadEngine.observeQueue().value
            val stillPending = final.count { it.status == UploadStatus.PENDING || it.status == UploadStatus.UPLOADING }
            // Example: 5 active at start and 2 still active gives 3 completed.
            val completed = initialPending - stillPending
            if (initialPending > 0) {
                notificationManager.showCompleted(completed, initialPending)
            }

            Logger.debug("✅ UploadWorker completed successfully")
            Result.success()
        } catch (e: Exception) {
            scope.cancel()
            Logger.error(e, "❌ UploadWorker failed")
            // runAttemptCount starts at 0, so attempts 0, 1 and 2 retry and the fourth fails.
            if (runAttemptCount < 3) Result.retry() else Result.failure()
        }
    }

    // Keeps the progress notification updated while the queue changes.
    fun startProgressObserver(initialPending: Int): Job {
        return scope.launch {
            uploadEngine.observeQueue().collect { groups ->
                val uploading = groups.filter { it.status == UploadStatus.UPLOADING }
                val pending = groups.filter { it.status == UploadStatus.PENDING }

                val completed = initialPending - pending.size - uploading.size
                val progressSum = uploading.sumOf { it.progress.toDouble() }
                // Example: 4 at start, 1 pending and 1 uploading at progress 0.5 gives completed 2
                // and (2 + 0.5) / 4 * 100 = 62 after truncation.
                val totalProgress = if (initialPending > 0) {
                    ((completed + progressSum) / initialPending * 100)
                        .toInt()
                        .coerceIn(0, 100)
                } else 0

                // Shows the 1-based item in progress, and is skipped once every initial entry has
                // finished.
                if (completed + 1 <= initialPending) {
                    notificationManager.showProgress(
                        completed + 1,
                        initialPending,
                        totalProgress
                    )
                }
            }
        }
    }
}
