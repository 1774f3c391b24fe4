package io.wondrous.sns.scheduledshows

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.tmg.ui.LiveBroadcastFragmentActivity
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.bonus.StreamerBonusScreenType
import io.wondrous.sns.fragment.SnsModalDialogFragment
import io.wondrous.sns.util.navigation.SnsNavigationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import io.wondrous.sns.findView
import io.wondrous.sns.recordLaidOut
import io.wondrous.sns.settleOn
import io.wondrous.sns.putDeviceOnline
import io.wondrous.sns.broadcast.GoLiveTest

/**
 * The streamer's own records, each screen opened by the intent the module builds for it: a show scheduled on
 * the create screen (opened from the shows list's menu) is stored on the stub and listed; the history lists a
 * broadcast the streamer went live with and ended; the bonus screen shows the progress the stub computes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreamerShowsTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    private fun start() = live.start()

    @Test
    fun aShowScheduledOnTheCreateScreenIsListed() {
        backend.config.set("live.scheduledShows.enabled", true)
        backend.config.set("live.scheduledShows.menuOrder", listOf("all", "my"))
        backend.config.set("live.scheduledShows.createFromShowsTabEnabled", true)
        val provider = start()

        // the shows list, as the module's navigation opens it
        val launcher = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        SnsNavigationController({ launcher }, provider.getAppSpecifics()).navigateToScheduledShowsActivity()
        val list = open(shadowOf(launcher).nextStartedActivity)
        settleOn { true }

        // its menu's create item opens the create screen
        assertTrue(shadowOf(list.get()).clickMenuItem(R.id.menu_create_show))
        val createIntent = shadowOf(list.get()).nextStartedActivity
        val create = open(createIntent).get()
        create.findViewById<EditText>(R.id.sns_create_scheduled_show_title)!!.setText("Sunday hike")
        create.findViewById<EditText>(R.id.sns_create_scheduled_show_description)!!.setText("Trails and views")
        val submit = settleOn { create.findViewById<TextView>(R.id.sns_create_scheduled_show_submit)!!.takeIf { it.isEnabled } }
        record(create, "create-show")
        // the form opens without a date or time picker over it
        assertNull(ShadowDialog.getLatestDialog())
        submit.performClick()
        settleOn { true.takeIf { create.isFinishing } }
        assertEquals(listOf("Sunday hike"), backend.shows.titlesOf("meetme:user:1"))

        // back on the list, which reloads on resume
        list.pause().resume()
        val title = settleOn { findView(list.get().window.decorView) { it is TextView && it.text.toString() == "Sunday hike" } }
        record(list.get(), "shows")
        assertEquals(View.VISIBLE, title.visibility)
    }

    @Test
    fun theHistoryListsABroadcastTheStreamerEnded() {
        // the streamer went live and stopped
        val broadcast = backend.broadcasts.start("meetme:user:1", "Morning coffee", viewers = 3)
        backend.broadcasts.end(broadcast)
        val provider = start()

        val history = open(provider.getAppSpecifics().createStreamHistoryIntent(ApplicationProvider.getApplicationContext())).get()
        settleOn { findView(history.window.decorView) { it is TextView && it.text.toString() == "Morning coffee" } }
        record(history, "history")
        assertEquals("3", history.findViewById<TextView>(R.id.sns_stream_history_viewers)!!.text.toString())
    }

    /** The empty history's go live: the confirmed broadcast permissions start broadcasting, and the history stays open. */
    @Test
    fun theEmptyHistorysGoLiveStartsBroadcasting() {
        // a streamer with a profile photo, on a device with a camera, online
        backend.setProfileFields("meetme:user:1", "images" to listOf(mapOf("id" to "p1", "square" to "https://example.com/p1.jpg", "large" to "https://example.com/p1.jpg")))
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = start()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        putDeviceOnline(app)

        val history = open(provider.getAppSpecifics().createStreamHistoryIntent(app)).get()
        settleOn { findView(history.window.decorView) { it is Button && it.isShown && it.hasOnClickListeners() } }.performClick()
        settleOn { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(LiveBroadcastFragmentActivity::class.java.name, settleOn { shadowOf(history).nextStartedActivity }.component!!.className)
        assertFalse(history.isFinishing)
    }

    /** The empty history's go live while the streamer cools down: the cooldown dialog's guidelines button opens the guidelines. */
    @Test
    fun theCooldownDialogsGuidelinesButtonOpensTheGuidelines() {
        // a streamer with a profile photo who may stream again only in an hour, on a device with a camera, online
        backend.setProfileFields("meetme:user:1", "images" to listOf(mapOf("id" to "p1", "square" to "https://example.com/p1.jpg", "large" to "https://example.com/p1.jpg")))
        backend.goLive.cooldown("meetme:user:1", System.currentTimeMillis() / 1000 + 3600)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = start()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        putDeviceOnline(app)

        val history = open(provider.getAppSpecifics().createStreamHistoryIntent(app)).get() as AppCompatActivity
        settleOn { findView(history.window.decorView) { it is Button && it.isShown && it.hasOnClickListeners() } }.performClick()
        settleOn { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settleOn { (history.supportFragmentManager.fragments.firstOrNull { it is SnsModalDialogFragment } as SnsModalDialogFragment?)
            ?.view?.findViewById<Button>(R.id.sns_modal_dialog_positive_btn) }.performClick()
        val opened = settleOn { shadowOf(history).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/live/guidelines", opened.dataString)
    }

    @Test
    fun theBonusScreenShowsTheStreamersProgress() {
        // the streamer's broadcast this month got 1,000 diamonds in gifts: the first diamonds milestone (500) gives 2%
        val broadcast = backend.broadcasts.start("meetme:user:1", "Evening chat")
        backend.shows.giftReceived(broadcast, 1_000)
        backend.broadcasts.end(broadcast)
        val provider = start()

        val bonus = open(provider.getAppSpecifics().createStreamerBonusIntent(ApplicationProvider.getApplicationContext(), StreamerBonusScreenType.PROGRESS)).get()
        val earned = settleOn { bonus.findViewById<TextView>(R.id.sns_streamer_bonus_diamonds_earned_value)!!.takeIf { it.text.isNotEmpty() } }
        record(bonus, "bonus")
        assertEquals("1,000", earned.text.toString())
        assertEquals("20", bonus.findViewById<TextView>(R.id.sns_streamer_bonus_award_value)!!.text.toString())
    }

    /** Starts the activity the intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    private fun record(activity: Activity, name: String) = recordLaidOut(activity, "target/live-shows", name)
}
