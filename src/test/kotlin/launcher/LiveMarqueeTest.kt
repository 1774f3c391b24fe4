/*
 * Runs the live marquee end to end against a live stub and the app stub. The companion starts one
 * live stub for the whole class before any test and stops it after the last one. The test seeds
 * the stub with two members and a broadcast by the second, turns the marquee on in both the live
 * config and the app features, and accepts the live terms. It then logs in a fresh member,
 * launches home and opens the connections tab. Once the marquee shows exactly one row, it taps
 * that row and checks the broadcast activity's intent.
 */
package launcher

import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.tmg.ui.LiveBroadcastFragmentActivity
import com.aa.swipe.tmg.ui.live.view.LiveMarqueeFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.live.LiveStubServer

/**
 * The live marquee: with live streaming on, the app's feature liveMarqueeEnabled and the live config's chat-list
 * marquee on, the connections tab shows the members live now (LiveMarqueeFragment in its carousel); a tap on one,
 * with the live terms accepted, opens their broadcast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveMarqueeTest : AppStubTest() {
    /**
     * Shared by every test in the class; lateinit, so reading live before startLiveBackend has run
     * throws.
     */
    companion object {
        private lateinit var live: LiveStubServer

        @BeforeClass
        @JvmStatic
        fun startLiveBackend() {
            // The live stub is started with the app stub's server, so that server must already
            // exist when this runs.
            live = startLiveStub(server)
        }

        @AfterClass
        @JvmStatic
        fun stopLiveBackend() = stopLiveStub(live)
    }

    @Test
    fun `the connections tab's marquee lists a live member and opens their broadcast`() {
        live.addMember("meetme:user:1", "Me")
        live.addMember("meetme:user:2", "Ann")
        live.setProfileFields("meetme:user:2", "gender" to "female")
        // The id is kept so the intent started by the final tap can be matched against it.
        val broadcastId = live.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        live.config.set("live.chatListMarquee.enabled", true)
        server.appFeatures["liveMarqueeEnabled"] = true
        val member = server.addMember("5550300")
        setLiveStreaming(server)
        logIn(server, member)
        grantLocationPermission()
        // runBlocking waits for the terms to be stored before the launcher starts the app.
        runBlocking { liveEntryPoint().configRepository().setTOSAllowed() }
        // The launcher's name carries the member's id, so each run's screens are told apart.
        val launcher = Launcher("live-marquee-$member")
        val home = launcher.launch() as com.app.swipe.main.MainActivity

        val tab = openHomeTab<ConnectionsFragment>(home, R.id.navConnection, "connections", "connections tab")
        // The block yields null until a single marquee fragment exists and its list is shown with
        // exactly one row, Ann's broadcast; singleOrNull also gives null for zero or two
        // fragments.
        val items = await(clockStepMs = 100) {
            tab.childFragmentManager.fragments.filterIsInstance<LiveMarqueeFragment>().singleOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.marquee_items)?.takeIf { it.isShown && it.childCount == 1 }
        }
        assertNotNull("no live marquee", items)
        recordActivityScreen(home, "live-marquee", "connections")

        // The only row is Ann's, so a tap on child 0 opens her broadcast.
        items!!.getChildAt(0).performClick()
        val intent = await(clockStepMs = 100) { shadowOf(home).nextStartedActivity }!!
        assertEquals(LiveBroadcastFragmentActivity::class.java.name, intent.component!!.className)
        // Any extra holding the broadcast id passes, whatever its key.
        assertTrue(intent.extras!!.keySet().any { intent.extras!!.get(it) == broadcastId })
    }
}
