package io.wondrous.sns.nextdate.viewer

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.BroadcastCallback
import io.wondrous.sns.BroadcastCallbackProvider
import io.wondrous.sns.LiveBroadcastFragment
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.util.navigation.SnsNavigationController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import io.wondrous.sns.recordLaidOut
import io.wondrous.sns.SnsSocialTest

/**
 * The viewer's side of next date: a streamer plays next date on their broadcast; the viewer, watching it on the module's
 * broadcast screen (opened by its navigation), gets the screen's join heart, taps it and is in the streamer's queue on
 * the stub, first in line as the screen shows; when the streamer brings them on, the screen hears it and the heart goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewerNextDateTest {

    /** Hosts the broadcast screen as LiveBroadcastFragmentActivity does. */
    class Host : AppCompatActivity(), BroadcastCallbackProvider {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            LiveBroadcastFragment.findOrAdd(this)
        }

        override fun getBroadcastCallback(): BroadcastCallback? =
            (supportFragmentManager.findFragmentByTag("sns.liveBroadcast") as LiveBroadcastFragment).getBroadcastCallback()
    }

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theViewerJoinsTheStreamersQueueFromTheBroadcastScreen() {
        backend.addMember("meetme:user:2", "Ann")
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Dating", viewers = 3)
        val gameId = backend.nextDate.startFor("meetme:user:2", broadcastId)

        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(provider.getAppSpecifics()).create(from).navigateToBroadcast(broadcastId, "trending", null, null)
        val screen = Robolectric.buildActivity(Host::class.java, shadowOf(app).nextStartedActivity.setClass(app, Host::class.java)).setup().get()

        // the broadcast's game shows the viewer the join heart; tapping it joins the streamer's queue
        val join = await { screen.findViewById<View>(R.id.sns_next_date_viewer_join_queue_container)?.takeIf { it.isShown } }
        record(screen, "viewerJoin")
        join.performClick()
        await { backend.nextDate.queueOf(gameId).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("meetme:user:1"), backend.nextDate.queueOf(gameId))

        // the screen shows the viewer's place in line
        val status = await { screen.findViewById<TextView>(R.id.sns_next_date_viewer_queue_status)?.takeIf { it.isShown } }
        record(screen, "viewerInLine")
        assertEquals(screen.getString(R.string.sns_next_date_viewer_status_you_are_next), status.text.toString())

        // the streamer brings the viewer on: the broadcast's realtime message tells the viewer's screen, whose join heart goes
        await { true.takeIf { backend.realtimeSubscribers("/general/broadcast/$broadcastId") > 0 } }
        assertEquals("meetme:user:1", backend.nextDate.nextOf(gameId))
        await { true.takeIf { !join.isShown } }
        record(screen, "viewerPicked")
    }

    private fun record(activity: Activity, name: String) = recordLaidOut(activity, "target/live-nextdate", name)

    private fun <T : Any> await(what: () -> T?): T = io.wondrous.sns.await(frameTime = Duration.ofMillis(50), what = what)
}
