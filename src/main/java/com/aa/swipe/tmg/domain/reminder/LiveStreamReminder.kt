/*
 * Schedules a one-shot LiveStreamReminderWorker through WorkManager and keeps the reminder state
 * in SnsConfigRepository as a toggle flag and a start time, where -1 means no timer is running.
 * Starting the timer turns the toggle off and stamps the current time, and cancelling clears both.
 * updateCurrentLiveStreamReminder re-enqueues the worker for whatever remains of the 72-hour
 * window.
 */
package com.aa.swipe.tmg.domain.reminder

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.tmg.repos.SnsConfigRepository

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.withContext

import org.joda.time.Duration

class LiveStreamReminder(
    private val snsConfigRepository: SnsConfigRepository,
    private val scope: CoroutineScopeManager,
    private val workManager: WorkManager
) {
    companion object {
        private const val uniqueWorkerName = "LiveStreamReminderWorker"

        private val reminderTimerDuration = Duration.standardHours(72)
    }

    suspend fun enableLiveStreamToggle() {
        snsConfigRepository.setLiveStreamReminderToggle(true)
        snsConfigRepository.setLiveStreamReminderToggleStartTimeMilli(-1)
    }

    fun enqueueLiveStreamReminderWorker(delayDuration: Duration?) {
        var workerBuilder =
            OneTimeWorkRequest.Builder(LiveStreamReminderWorker::class.java)

        delayDuration?.let {
            workerBuilder =
                workerBuilder.setInitialDelay(0L.coerceAtLeast(it.millis), TimeUnit.MILLISECONDS)
        }
        // REPLACE drops any pending reminder on each enqueue, so only the latest delay applies.
        workManager.enqueueUniqueWork(
            uniqueWorkerName,
            ExistingWorkPolicy.REPLACE,
            workerBuilder.build()
        )
    }

    suspend fun startLiveStreamReminderTimer(
        timerDuration: Duration? = reminderTimerDuration
    ) {
        enqueueLiveStreamReminderWorker(timerDuration)
        withContext(scope.ioContext) {
            snsConfigRepository.setLiveStreamReminderToggle(false)
            val start = System.currentTimeMillis()
            snsConfigRepository.setLiveStreamReminderToggleStartTimeMilli(start)
        }
    }

    suspend fun updateCurrentLiveStreamReminder() {
        val startTime = snsConfigRepository.getLiveStreamReminderToggleStartTimeMilli()
        val reminderEnabled = snsConfigRepository.getLiveStreamReminder()

        // The toggle is off and there is no start time, so no timer has begun, and one is started
        // only once TOS is allowed.
        if (!reminderEnabled && startTime < 0L) {
            if (!snsConfigRepository.getTOSAllowed()) return

            startLiveStreamReminderTimer()
            return
        }

        // A timer started 70 hours ago leaves 2 hours, while one started 80 hours ago gives a
        // negative value that is clamped to an immediate run.
        val remainingDurationMillis =
            reminderTimerDuration.millis - (System.currentTimeMillis() - startTime)
        enqueueLiveStreamReminderWorker(Duration.millis(remainingDurationMillis))
    }

    suspend fun cancelLiveStreamReminderTimer() {
        workManager.cancelUniqueWork(uniqueWorkerName)
        withContext(scope.ioContext) {
            snsConfigRepository.setLiveStreamReminderToggle(false)
            snsConfigRepository.setLiveStreamReminderToggleStartTimeMilli(-1L)
        }
    }
}
