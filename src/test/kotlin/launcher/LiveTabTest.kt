package launcher

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.tmg.ui.LiveBroadcastFragmentActivity
import com.app.swipe.main.MainActivity
import com.meetme.broadcast.BroadcastService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.live.LiveStubServer

/**
 * A launcher test class on the live tab (LiveWatchTest, LiveStreamerTest): the live stub beside the class's app stub, a
 * member signed in with live streaming on and the live terms accepted, and the broadcast screen with the module's video
 * engine service, run and bound as the system runs it.
 */
abstract class LiveTabTest : AppStubTest() {
    companion object {
        lateinit var live: LiveStubServer

        @BeforeClass
        @JvmStatic
        fun startLiveBackend() {
            live = startLiveStub(server)
        }

        @AfterClass
        @JvmStatic
        fun stopLiveBackend() = stopLiveStub(live)
    }

    protected var engine: ServiceController<BroadcastService>? = null

    /** The engine is one per process: the service's end releases it. */
    @After
    fun stopEngine() {
        engine?.destroy()
    }

    /** A member signed in on the app stub with live streaming on and the live terms accepted: home (on its live tab, with [openTab]). */
    protected fun liveTab(phone: String, openTab: Boolean = true): Pair<Launcher, MainActivity> {
        val member = server.addMember(phone)
        setLiveStreaming(server)
        logIn(server, member)
        grantLocationPermission()
        runBlocking { liveEntryPoint().configRepository().setTOSAllowed() }
        val launcher = Launcher("live-$phone")
        val home = launcher.launch() as MainActivity
        if (openTab) await { home.findViewById<View>(R.id.navLive)?.takeIf { it.isShown } }!!.let { (it.parent as View).performClick() }
        return launcher to home
    }

    /** The system runs the module's engine service for the broadcast screen, which binds to it. */
    protected fun openBroadcastScreen(intent: Intent): LiveBroadcastFragmentActivity {
        bindEngine()
        assertEquals(LiveBroadcastFragmentActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LiveBroadcastFragmentActivity::class.java, intent).setup().get()
    }

    /** The system runs the module's engine service, which the screen opened next binds to. */
    protected fun bindEngine() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        engine = Robolectric.buildService(BroadcastService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BroadcastService::class.java), engine!!.get().onBind(BroadcastService.createServiceIntent(app)))
    }

    protected fun find(view: View?, match: (View) -> Boolean): View? = when {
        view == null || !view.isShown -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
