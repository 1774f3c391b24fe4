/*
 * Cancels the live stream reminder work through LiveStreamWorkerRemover, on a WorkManager whose
 * executors are one shared single thread. Three requests, each delayed a day, are enqueued first.
 * The first is unique work under LIVE_STREAM_REMINDER_WORK, the second carries
 * LIVE_STREAM_REMINDER_WORKER_TAG, and the third has neither. After start(), the test expects the
 * first two CANCELLED and the third still ENQUEUED.
 */
package com.aa.swipe.swipe

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveStreamWorkerRemoverTest {

    /**
     * Gives the requests a worker class; with a one-day delay and no time advanced, its doWork is
     * never reached here.
     */
    class NoOpWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result = Result.success()
    }

    @Test
    fun startCancelsTheLiveStreamReminderWorkAndLeavesOtherWork() {
        // The plain Application named in @Config.
        val context = ApplicationProvider.getApplicationContext<Context>()
        // One background thread runs WorkManager's tasks in order, so the queries below run
        // after the cancellations that start() enqueues.
        val serial = Executors.newSingleThreadExecutor()
        // This test's own WorkManager for its app, in place of the process-wide one another test may hold.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().setExecutor(serial).setTaskExecutor(serial).build()))
        // Returns the delegate installed just above.
        val workManager = WorkManager.getInstance(context)
        // A fresh builder on each call, so every request gets its own id and a one-day initial
        // delay that keeps it ENQUEUED until cancelled.
        fun delayed() = OneTimeWorkRequest.Builder(NoOpWorker::class.java).setInitialDelay(1, TimeUnit.DAYS)
        // result.get() blocks until the enqueue has been applied, so the work exists before
        // start() runs.
        workManager.enqueueUniqueWork(LiveStreamWorkerRemover.LIVE_STREAM_REMINDER_WORK, ExistingWorkPolicy.REPLACE, delayed().build()).result.get()
        val tagged = delayed().addTag(LiveStreamWorkerRemover.LIVE_STREAM_REMINDER_WORKER_TAG).build()
        val other = delayed().build()
        // Enqueued together as plain, non-unique work, and awaited like the unique one.
        workManager.enqueue(listOf(tagged, other)).result.get()

        LiveStreamWorkerRemover(context).start()

        // single() also checks that REPLACE left exactly one entry under the unique name.
        val unique = workManager.getWorkInfosForUniqueWork(LiveStreamWorkerRemover.LIVE_STREAM_REMINDER_WORK).get().single()
        assertEquals(WorkInfo.State.CANCELLED, unique.state)
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(tagged.id).get()!!.state)
        // Work with neither the unique name nor the tag is untouched.
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(other.id).get()!!.state)
    }
}
