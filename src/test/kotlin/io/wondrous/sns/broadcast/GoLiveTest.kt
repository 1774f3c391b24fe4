package io.wondrous.sns.broadcast

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.LiveBroadcastFragment
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.SnsLive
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
import io.wondrous.sns.await
import io.wondrous.sns.putDeviceOnline

/**
 * Going live from the module's own screens: the navigation's startBroadcasting intent opens the live broadcast
 * screen (hosted here as the app's LiveBroadcastFragmentActivity hosts it), whose start screen creates the signed-in
 * user's broadcast on the stub, listed in the live feed while it runs; the close ends it there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GoLiveTest {

    /** Hosts the live broadcast screen as LiveBroadcastFragmentActivity does. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            LiveBroadcastFragment.findOrAdd(this)
        }
    }

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theStartScreenStartsTheUsersBroadcastAndTheCloseEndsIt() {
        backend.addMember("meetme:user:1", "Me")
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()
        // the system runs the module's streaming service for the screens that bind to it
        val service = live.bindEngine(app)

        // the device is online
        putDeviceOnline(app)

        // the intent the module's navigation starts broadcasting with, on the host's activity
        val launcher = Robolectric.buildActivity(Host::class.java).get()
        SnsNavigationController({ launcher }, provider.getAppSpecifics()).startBroadcasting()
        val intent = shadowOf(launcher).nextStartedActivity
        val screen = Robolectric.buildActivity(Host::class.java, intent.setClass(app, Host::class.java)).setup().get()
        val start = awaitView<TextView>(screen, R.id.sns_startBtn) { it.isEnabled }
        assertEquals("Go live", start.text.toString())
        recordScreen(screen.window.decorView, "target/launcher", "goLive-start")

        start.performClick()
        val broadcast = await { backend.broadcasts.encoded("video1") }
        assertEquals(true, broadcast["isActive"])
        assertEquals("Me", (broadcast["userDetails"] as Map<*, *>)["firstName"])
        val feed = app.provideSnsLive().dataComponent.video().getTrendingBroadcasts("0", 10, null, null).subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(listOf("video1"), feed.items.map { it.video.objectId })
        await { true.takeIf { screen.supportFragmentManager.findFragmentByTag("sns.broadcast.start") == null } }
        recordScreen(screen.window.decorView, "target/launcher", "goLive-live")

        val live = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast") as LiveBroadcastFragment
        assertTrue(live.getBroadcastCallback().isBroadcasting)
        // the stream goes out on the broadcast's channel
        assertEquals("video1", service.videoStreamer.channelName)
        await { service.viewModel.getStreamerId().takeIf { it != 0 } }
        // back on the live screen ends the broadcast; its end screen's close closes the screen
        screen.onBackPressedDispatcher.onBackPressed()
        await { true.takeIf { !backend.broadcasts.isActive("video1") } }
        await { screen.supportFragmentManager.findFragmentByTag("sns.broadcast.streamerEnd")?.view }.findViewById<View>(R.id.sns_close_btn)!!.performClick()
        assertTrue(screen.isFinishing)
        assertFalse(backend.broadcasts.isActive("video1"))
    }

    /** A live screen that the system recreates (a rotation) still broadcasts: back ends the broadcast on the stub. */
    @Test
    fun aRecreatedLiveScreenStillEndsTheBroadcastOnBack() {
        backend.addMember("meetme:user:1", "Me")
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()
        live.bindEngine(app)
        putDeviceOnline(app)
        val launcher = Robolectric.buildActivity(Host::class.java).get()
        SnsNavigationController({ launcher }, provider.getAppSpecifics()).startBroadcasting()
        val intent = shadowOf(launcher).nextStartedActivity
        val controller = Robolectric.buildActivity(Host::class.java, intent.setClass(app, Host::class.java)).setup()
        awaitView<TextView>(controller.get(), R.id.sns_startBtn) { it.isEnabled }.performClick()
        await { true.takeIf { backend.broadcasts.isActive("video1") } }
        await { true.takeIf { controller.get().supportFragmentManager.findFragmentByTag("sns.broadcast.start") == null } }

        val screen = controller.recreate().get()
        screen.onBackPressedDispatcher.onBackPressed()
        await { true.takeIf { !backend.broadcasts.isActive("video1") } }
    }

    private fun <V : View> awaitView(activity: Activity, id: Int, ready: (V) -> Boolean): V =
        await { activity.findViewById<V>(id)?.takeIf(ready) }
}
