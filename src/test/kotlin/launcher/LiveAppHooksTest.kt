package launcher

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.core.view.children
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.app.swipe.main.MainActivity
import com.app.swipe.settings.SettingsActivity
import com.aa.swipe.tmg.interstitial.LiveStreamingIntoInterstitial
import com.aa.swipe.tmg.ui.container.view.LiveStreamContainerFragment
import com.aa.swipe.tmg.ui.introinterstitial.LiveStreamIntroInterstitialFragment
import com.aa.swipe.tmg.ui.stoplive.confirm.view.StopLiveActivity
import com.aa.swipe.tmg.ui.stoplive.feedback.view.StopLiveFeedbackActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.live.LiveStubServer

/**
 * The dating app's other hooks into the live module: a member with live on (its terms accepted, the reminder's timer
 * running) stops live from the settings screen's option (SettingsActivity -> StopLiveActivity ->
 * StopLiveFeedbackActivity), the settings screen opened as the app opens it (home's profile item -> the account screen's
 * settings icon), and is shown the live intro interstitial (LiveStreamingIntoInterstitial), whose get
 * started button opens the live tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveAppHooksTest : AppStubTest() {
    companion object {
        private lateinit var live: LiveStubServer

        @BeforeClass
        @JvmStatic
        fun startBackends() {
            live = startLiveStub(server)
        }

        @AfterClass
        @JvmStatic
        fun stopBackends() = stopLiveStub(live)
    }

    @After
    fun closeWorkManager() {
        WorkManagerTestInitHelper.closeWorkDatabase()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun `the settings screen's stop live option revokes the live terms, cancels the reminder and sends the feedback`() {
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration)
        val (home, member) = signIn("5550100")
        val entry = liveEntryPoint()
        // Live on: its terms accepted and the reminder's timer started (as the live tab does)
        runBlocking {
            entry.configRepository().setTOSAllowed()
            entry.liveStreamReminder().startLiveStreamReminderTimer()
        }
        assertEquals(WorkInfo.State.ENQUEUED, reminderWork(app))

        // The settings screen (opened from the account screen) shows the stop-live option while terms are accepted
        val settings = openSettings(home) { record(home, "account") }
        val stopLiveRow = await { stopLiveRow(settings).takeIf { it.isShown } }
        assertNotNull("no stop-live option shown", stopLiveRow)
        record(settings, "settings")
        // Tapping it opens the stop-live screen for the accepted terms
        stopLiveRow!!.performClick()
        val stopIntent = await { shadowOf(settings).nextStartedActivity }
        assertEquals(StopLiveActivity::class.java.name, stopIntent!!.component!!.className)
        val option = settings.stopLiveSettingsOption
        val stop = Robolectric.buildActivity(StopLiveActivity::class.java, stopIntent).setup().get()
        ShadowLooper.idleMainLooper()
        record(stop, "stop-live")

        // Confirming stops live: the terms are revoked on the server, then the feedback screen opens
        stop.window.decorView.findViewWithTag<View>("binding_2").performClick()
        val next = await { shadowOf(stop).nextStartedActivity }
        assertEquals(StopLiveFeedbackActivity::class.java.name, next!!.component!!.className)
        assertTrue(stop.isFinishing)
        assertEquals("REVOKED", server.termsOfServiceStatus(member, "livestreaming"))
        assertNull(runBlocking { option.getAcceptedTerms() })
        assertFalse(runBlocking { entry.configRepository().getTOSAllowed() })
        assertEquals(WorkInfo.State.CANCELLED, reminderWork(app))

        val feedback = Robolectric.buildActivity(StopLiveFeedbackActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        feedback.window.decorView.findViewWithTag<EditText>("binding_2").setText("Not for me")
        record(feedback, "stop-live-feedback")
        feedback.window.decorView.findViewWithTag<View>("binding_3").performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(feedback.isFinishing)
        assertEquals(listOf("Live Streaming Opt-Out" to "Not for me"), await { server.feedbackFrom(member).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun `the live intro interstitial's get started opens the live tab`() {
        val home = signIn("5550101").first
        val entry = liveEntryPoint()
        runBlocking { entry.configRepository().setTOSAllowed() }

        // The experience shows its fragment over home (LiveStreamingIntoInterstitial.buildAndShow)
        val experience = LiveStreamingIntoInterstitial(entry.configRepository())
        assertTrue(experience.active)
        assertTrue(experience.buildAndShow(home, null, null))
        val intro = await {
            home.supportFragmentManager.findFragmentByTag(LiveStreamIntroInterstitialFragment::class.java.simpleName)?.view?.takeIf { it.isShown }
        }
        assertNotNull("no intro interstitial", intro)
        record(home, "live-intro")

        intro!!.findViewWithTag<View>("binding_1").performClick()
        val tab = await {
            home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? LiveStreamContainerFragment
        }
        assertNotNull("the live tab is not shown", tab)
        assertNull(home.supportFragmentManager.findFragmentByTag(LiveStreamIntroInterstitialFragment::class.java.simpleName))
        record(home, "live-intro-live-tab")
    }

    @Test
    fun `the settings screen's show me toggle hides the member's profile`() {
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val (home, member) = signIn("5550102")
        val settings = openSettings(home)
        val showMe = settings.getSettingsBinding().showMeSection
        val toggle = await { (showMe.root as ViewGroup).children.filterIsInstance<Switch>().singleOrNull()?.takeIf { it.isChecked && it.isShown } }
        assertNotNull("the show me toggle is not on", toggle)
        toggle!!.performClick()
        // The change is saved on the server, and the section shows the profile hidden once the settings are reloaded
        val hidden = app.getString(R.string.me_tab_profile_visible_section_profile_hidden)
        assertEquals(hidden, await { showMe.showMeSectionValue.text.toString().takeIf { it == hidden } })
        assertEquals(0, server.userSetting(member, "profileVisibility"))
        record(settings, "settings-show-me-off")
        // Shown again (the app's configuration outlives the test); the reloaded section binds its toggle anew
        await { (showMe.root as ViewGroup).children.filterIsInstance<Switch>().singleOrNull()?.takeIf { !it.isChecked } }!!.performClick()
        val visible = app.getString(R.string.me_tab_profile_visible_section_profile_visible)
        assertEquals(visible, await { showMe.showMeSectionValue.text.toString().takeIf { it == visible } })
        assertEquals(1, server.userSetting(member, "profileVisibility"))
    }

    private fun record(activity: Activity, name: String) = recordActivityScreen(activity, "live-app-hooks", name)

    /** The settings layout's stop-live row (its binding's slot 55: the binding clears the layout's tags). */
    private fun stopLiveRow(settings: SettingsActivity): View =
        settings.getSettingsBinding().javaClass.getDeclaredField("mboundView55").apply { isAccessible = true }.get(settings.getSettingsBinding()) as View

    private fun reminderWork(app: Application): WorkInfo.State =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("LiveStreamReminderWorker").get().single().state

    /** A member signed in on the app stub with live streaming on (as LiveFeedTabTest signs in): home and the member. */
    private fun signIn(phoneNumber: String): Pair<MainActivity, String> {
        val member = server.addMember(phoneNumber)
        setLiveStreaming(server)
        return signInToHome(server, member, Launcher("live-app-hooks-$phoneNumber")) to member
    }
}
