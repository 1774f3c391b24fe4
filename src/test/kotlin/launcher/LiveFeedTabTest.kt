package launcher

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.push.PushType
import com.aa.swipe.push.message.MessageMetadata
import com.aa.swipe.tmg.domain.push.DefaultLiveDeepLinkProvider
import com.aa.swipe.tmg.ui.container.view.LiveStreamContainerFragment
import com.aa.swipe.tmg.ui.tos.view.LiveStreamTermsOfServiceFragment
import com.app.swipe.main.MainActivity
import io.wondrous.sns.feed2.LiveFeedAdapter
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.live.LiveStubServer

/**
 * Browsing the live feed from the dating app: a signed-in member on home (MainActivity) selects the live item of home's
 * navigation and accepts the live terms, or opens a live push; the live tab's fragment (SnsLiveNavMenuOption.LiveStreaming's
 * LiveStreamContainerFragment) starts the live module against its backend and shows the module's feed, which lists the
 * broadcast running there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveFeedTabTest : AppStubTest() {
    companion object {
        private lateinit var live: LiveStubServer

        /** The backends are set before the app's Application starts (it reads their URLs as it is built). */
        @BeforeClass
        @JvmStatic
        fun startBackends() {
            live = startLiveStub(server)
            live.addMember("meetme:user:2", "Ann")
            live.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        }

        @AfterClass
        @JvmStatic
        fun stopBackends() = stopLiveStub(live)
    }

    @Test
    fun `the live tab of home's navigation, its terms accepted, lists the broadcast running`() {
        val home = signInToHome("live-tab")

        // Live streaming on: home's navigation holds the live item
        val item = home.requireViewById<View>(R.id.navLive).parent as View
        // Selecting it shows the live terms first (SnsLiveNavMenuOption.LiveStreaming.isNavigationAllowed)
        item.performClick()
        val terms = await {
            home.activity.supportFragmentManager.findFragmentByTag(LiveStreamTermsOfServiceFragment::class.java.simpleName)
                ?.view?.findViewById<View>(R.id.tosState)?.takeIf { it.isShown }
        }
        assertNotNull("no terms screen", terms)
        home.launcher.screens += home.activity
        home.launcher.record(home.activity)
        // The member accepts them, then skips the onboarding pages that follow: the terms close onto the live tab
        terms!!.requireViewById<View>(R.id.proceedBtn).performClick()
        val onboarding = await { (terms.parent as View).findViewById<View>(R.id.onboardingState)?.takeIf { it.isShown } }
        assertNotNull("no onboarding pages", onboarding)
        home.launcher.screens += home.activity
        home.launcher.record(home.activity)
        onboarding!!.requireViewById<View>(R.id.skipBtn).performClick()

        assertFeedShows(home)
        assertTrue(runBlocking { liveEntryPoint().configRepository().getTOSAllowed() })
    }

    @Test
    fun `the live push's deep link opens home on the live tab`() {
        val home = signInToHome("live-push")
        runBlocking { liveEntryPoint().configRepository().setTOSAllowed() }

        // The notification's intent (DefaultLiveDeepLinkProvider, a live push with no broadcast named)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val push = DefaultLiveDeepLinkProvider().getPendingIntent(app, PushType.TMG_LIVE,
            MessageMetadata(null, "Ann is live", null, null, null, null, "tracking-1", null, null, null, null, null, null))
        val intent = shadowOf(push).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val opened = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        assertFeedShows(Home(home.launcher, opened))
    }

    @Test
    fun `with the server's live streaming off home's navigation holds no live item`() {
        val asked = server.featureConfigRequests
        assertNoLiveItem(signInToHome("live-off", liveStreaming = false), asked)
    }

    @Test
    fun `with the server refusing its flags home's navigation holds no live item`() {
        // Live streaming on at the server, but its flags answer 503: FeatureConfigRepository loads its defaults instead
        val asked = server.featureConfigRequests
        server.featureConfigStatus = 503
        try {
            assertNoLiveItem(signInToHome("live-refused"), asked)
        } finally {
            server.featureConfigStatus = 200
        }
    }

    private class Home(val launcher: Launcher, val activity: MainActivity) {
        fun <T : View> requireViewById(id: Int): T = await { activity.findViewById<T>(id)?.takeIf { it.isShown } }
            ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)}")
    }

    /** A member signed in on the app stub (the live stub's broadcast running) with live streaming on (or off): home. */
    private fun signInToHome(name: String, liveStreaming: Boolean = true): Home {
        val member = server.addMember("5550100")
        setLiveStreaming(server, liveStreaming)
        val launcher = Launcher(name)
        return Home(launcher, signInToHome(server, member, launcher))
    }

    /** The live tab (LiveStreamContainerFragment) is home's shown fragment and its feed lists the stub's broadcast. */
    private fun assertFeedShows(home: Home) {
        val feed = awaitFeed(home.activity.window.decorView)
        home.launcher.screens += home.activity
        home.launcher.record(home.activity)

        assertTrue(home.activity.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) is LiveStreamContainerFragment)
        assertNotNull("no feed list with items", feed)
        val adapter = feed!!.adapter as LiveFeedAdapter
        val shown = adapter.currentList!!.filterIsInstance<UserVideoFeedItem>().map { it.video.streamDescription to it.video.userDetails?.firstName }
        assertEquals(listOf("Hiking" to "Ann"), shown)
    }

    /** Runs the main looper (the module's work runs on its own threads) until a feed list shows items. */
    private fun awaitFeed(root: View): RecyclerView? = await { findFeed(root) }

    private fun findFeed(view: View): RecyclerView? {
        if (view is RecyclerView && view.adapter is LiveFeedAdapter && view.adapter!!.itemCount > 0 && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findFeed(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Home shows its navigation bar, once the app has asked the server for its flags again, without a live item. */
    private fun assertNoLiveItem(home: Home, asked: Int) {
        assertNotNull("flags not asked", await { (server.featureConfigRequests > asked).takeIf { it } })
        home.requireViewById<View>(R.id.navProfile)
        home.launcher.screens += home.activity
        home.launcher.record(home.activity)
        assertNull("a live item", await(timeoutMs = 3_000) { home.activity.findViewById<View>(R.id.navLive)?.takeIf { it.isShown } })
    }
}
