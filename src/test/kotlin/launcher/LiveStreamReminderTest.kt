package launcher

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import com.aa.swipe.core.BlkApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.UUID

/**
 * The live stream reminder: once the live tab has been opened (its terms accepted) the app starts the reminder's
 * timer, a delayed LiveStreamReminderWorker in WorkManager (the app's own configuration and worker factory); when
 * the delay has passed the worker turns the reminder on in the live config the live tab follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
class LiveStreamReminderTest : AppStubTest() {
    @After
    fun closeWorkManager() {
        // The test's WorkManager is process-wide: the next test's app starts its own
        WorkManagerTestInitHelper.closeWorkDatabase()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun `the reminder's worker runs after its delay and turns the live reminder on`() {
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        // WorkManager as the app configures it (SwipeApplication's workManagerConfiguration), run by the test's executor
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration)
        val live = liveEntryPoint()
        val config = live.configRepository()

        // The live tab, its terms accepted, starts the reminder's timer (SnsLiveNavMenuOption.LiveStreaming.isNavigationAllowed)
        runBlocking { live.liveStreamReminder().startLiveStreamReminderTimer() }

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("LiveStreamReminderWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertFalse(config.getLiveStreamReminder())

        // The 72 hours pass
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(WorkManager.getInstance(app), work.id))
        assertTrue(config.getLiveStreamReminder())
        assertTrue(config.getLiveStreamReminderFlow().value)
        runBlocking { assertEquals(-1L, config.getLiveStreamReminderToggleStartTimeMilli()) }
        // The reminder is the live tab's badge: the worker posts no notification
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    /** A CoroutineWorker does its work on its own dispatcher: the main looper runs until the work has ended. */
    private fun awaitFinished(workManager: WorkManager, id: UUID, timeoutMs: Long = 10_000): WorkInfo.State {
        val end = System.currentTimeMillis() + timeoutMs
        var state = workManager.getWorkInfoById(id).get()!!.state
        while (!state.isFinished && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            state = workManager.getWorkInfoById(id).get()!!.state
        }
        return state
    }
}
