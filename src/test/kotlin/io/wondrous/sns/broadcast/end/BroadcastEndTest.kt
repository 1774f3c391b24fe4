package io.wondrous.sns.broadcast.end

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.LiveBroadcastFragment
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.broadcast.GoLiveTest
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerFragment
import io.wondrous.sns.broadcast.end.viewer.BroadcastEndViewerFragment
import io.wondrous.sns.util.navigation.SnsNavigationController
import launcher.recordScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import java.util.TimeZone
import io.wondrous.sns.goLive

/**
 * (The application and the live screen's host are GoLiveTest's.)
 * The broadcast's end screens: the streamer who ends their broadcast gets its stats as the stub holds them; a viewer
 * whose broadcast ends on the stub gets the viewer's end screen with the suggested broadcasts of the stub's feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BroadcastEndTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend
    private val app = ApplicationProvider.getApplicationContext<BlkApplication>()

    @Test
    fun theStreamerEndsTheBroadcastAndSeesItsStats() {
        backend.addMember("meetme:user:1", "Me")
        val provider = live.start()

        // goes live as GoLiveTest does
        val screen = live.goLive(provider, GoLiveTest.Host::class.java) { await(what = it) }
        await { backend.broadcasts.encoded("video1") }
        await { true.takeIf { screen.supportFragmentManager.findFragmentByTag("sns.broadcast.start") == null } }
        // three members watch, and gifts on the broadcast give the streamer 75 diamonds
        backend.broadcasts.joined("video1", 3)
        backend.broadcasts.giftReceived("video1", 50)
        backend.broadcasts.giftReceived("video1", 25)
        Thread.sleep(1100)

        // back ends the broadcast; its end screen follows
        screen.onBackPressedDispatcher.onBackPressed()
        val end = await { screen.supportFragmentManager.findFragmentByTag("sns.broadcast.streamerEnd") as BroadcastEndStreamerFragment? }
        assertFalse(backend.broadcasts.isActive("video1"))
        val view = await { end.view }
        fun stat(id: Int) = view.findViewById<View>(id)!!.findViewById<TextView>(R.id.sns_end_stream_stat_count)!!.text.toString()
        await { true.takeIf { stat(R.id.sns_end_stream_viewers).isNotEmpty() } }
        record(screen.window.decorView, "streamer-end")
        assertEquals("3", stat(R.id.sns_end_stream_viewers))
        assertEquals("75", stat(R.id.sns_end_stream_diamonds))
        // from going live to the end, as the stub recorded them
        val ended = backend.broadcasts.encoded("video1")!!
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val seconds = (iso.parse(ended["updatedAt"] as String)!!.time - iso.parse(ended["createdAt"] as String)!!.time) / 1000
        assertTrue(seconds >= 1)
        assertEquals("00:%02d".format(seconds), stat(R.id.sns_end_stream_duration))

        // its close leaves the broadcast's screen
        view.findViewById<View>(R.id.sns_close_btn)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theViewersBroadcastEndsAndTheEndScreenSuggestsOthers() {
        backend.addMember("meetme:user:2", "Ann")
        backend.addMember("meetme:user:3", "Bob")
        backend.config.set("live.viewerEndScreen.suggestionsEnabled", true)
        val watched = backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        val other = backend.broadcasts.start("meetme:user:3", "Cooking", viewers = 2)
        val provider = live.start()

        // the module's navigation opens the broadcast, which the viewer joins
        val from = Robolectric.buildActivity(GoLiveTest.Host::class.java).get()
        SnsNavigationController({ from }, provider.getAppSpecifics()).navigateToBroadcast(watched, "trending", null, null)
        val screen = Robolectric.buildActivity(GoLiveTest.Host::class.java, shadowOf(from).nextStartedActivity.setClass(app, GoLiveTest.Host::class.java)).setup().get()
        val live = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast") as LiveBroadcastFragment
        await { live.helper.getViewer() }
        assertEquals(6, backend.broadcasts.encoded(watched)!!["totalViewers"])

        // Ann ends her broadcast: the viewer's end screen shows, the viewer has left it, and Bob's is suggested
        backend.broadcasts.end(watched)
        val end = await { live.childFragmentManager.findFragmentByTag("sns.broadcast.viewerEnd") as BroadcastEndViewerFragment? }
        val view = await { end.view }
        await { view.findViewById<TextView>(R.id.sns_end_name_msg)!!.text.takeIf { it.isNotEmpty() } }
        assertEquals("Ann", view.findViewById<TextView>(R.id.sns_end_name_msg)!!.text.toString())
        assertEquals(5, backend.broadcasts.encoded(watched)!!["totalViewers"])
        val suggestions = view.findViewById<RecyclerView>(R.id.sns_broadcast_end_viewer_rv)!!
        val name = await { suggestions.findViewById<TextView>(R.id.sns_broadcast_end_viewer_suggestions_name) }
        record(screen.window.decorView, "viewer-end")
        assertEquals("Bob", name.text.toString())
    }

    private fun record(root: View, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        recordScreen(root, "target/live-end", name)
    }

    // a frame's time passes, so the screens lay out what they were given
    private fun <T : Any> await(what: () -> T?): T = io.wondrous.sns.await(frameTime = Duration.ofMillis(20), what = what)
}
