package launcher

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.api.ApiKeyManager
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.core.configuration.DefaultConfiguration
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import com.aa.swipe.nav.option.SnsLiveNavMenuOption
import com.aa.swipe.session.manager.SessionManager
import com.app.swipe.main.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.plugins.RxJavaPlugins
import io.wondrous.sns.feed2.LiveFeedAdapter
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.app.AppBackendConfig
import stubs.app.AppStubServer
import stubs.live.LiveStubServer

/**
 * Browsing the live feed from the dating app: a signed-in member on home (MainActivity) opens the live tab, whose
 * fragment (SnsLiveNavMenuOption.LiveStreaming's LiveStreamContainerFragment) starts the live module against its backend
 * and shows the module's feed, which lists the broadcast running there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveFeedTabTest {
    companion object {
        private lateinit var server: AppStubServer
        private lateinit var live: LiveStubServer

        // The host keeps the JVM when a thread the app lets fail ends (see AppLauncherTest)
        private val hostHandler = Thread.UncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }

        /** The backends are set before the app's Application starts (it reads their URLs as it is built). */
        @BeforeClass
        @JvmStatic
        fun startBackends() {
            server = AppStubServer().start()
            live = LiveStubServer().start()
            System.setProperty(AppBackendConfig.PROPERTY, server.baseUrl)
            System.setProperty("sns.live.baseUrl", live.baseUrl)
            Thread.setDefaultUncaughtExceptionHandler(hostHandler)
            server.connectLive(live.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackends() {
            server.stop()
            live.stop()
            System.clearProperty(AppBackendConfig.PROPERTY)
            System.clearProperty("sns.live.baseUrl")
            Thread.setDefaultUncaughtExceptionHandler(null)
        }
    }

    @After
    fun restoreProcessHooks() {
        Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        RxJavaPlugins.reset()
    }

    @Test
    fun `the live tab's feed lists the broadcast running`() {
        live.addMember("meetme:user:2", "Ann")
        live.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        val member = server.addMember("5550100")
        val token = server.signIn(member)
        ApiKeyManager(ApplicationProvider.getApplicationContext()).setApiKey(token)
        runBlocking { sessionManager().login(member, token) }
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Live streaming on: the app's build flag (the shipped DefaultConfiguration has it off) and the server's
        // liveStreamingEnabled, which no built config loader copies into the app configuration yet
        val holder = ConfigurationHolder.getInstance()
        holder.configure(LiveStreamingConfiguration(), holder.navResolver)
        appConfiguration().liveStreamingEnabled.value = true
        val launcher = Launcher("live-tab")
        val home = launcher.launch() as MainActivity

        // The live tab's fragment in home's container, as MainActivity shows a nav item's fragment
        home.supportFragmentManager.beginTransaction()
            .replace(R.id.container, SnsLiveNavMenuOption.LiveStreaming.buildNew(), MainActivity.CURRENT_FRAGMENT_TAG)
            .commitAllowingStateLoss()
        val feed = awaitFeed(home.window.decorView)
        launcher.screens += home
        launcher.record(home)

        assertNotNull("no feed list with items", feed)
        val adapter = feed!!.adapter as LiveFeedAdapter
        val shown = adapter.currentList!!.filterIsInstance<UserVideoFeedItem>().map { it.video.streamDescription to it.video.userDetails?.firstName }
        assertEquals(listOf("Hiking" to "Ann"), shown)
    }

    /** Runs the main looper (the module's work runs on its own threads) until a feed list shows items. */
    private fun awaitFeed(root: View, timeoutMs: Long = 30_000): RecyclerView? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            findFeed(root)?.let { return it }
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
        return findFeed(root)
    }

    private fun findFeed(view: View): RecyclerView? {
        if (view is RecyclerView && view.adapter is LiveFeedAdapter && view.adapter!!.itemCount > 0 && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findFeed(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The app configuration the live module's config repository reads (the component's singleton). */
    private fun appConfiguration(): SwipeConfigRepository {
        val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent()
        val provider = component.javaClass.getDeclaredField("swipeConfigRepositoryProvider").apply { isAccessible = true }
        return (provider.get(component) as javax.inject.Provider<*>).get() as SwipeConfigRepository
    }

    private fun sessionManager(): SessionManager {
        val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent()
        val binding = component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }
        return binding.invoke(component) as SessionManager
    }

    /** The app's configuration with live streaming on (AppFeatureFlag.LiveStreamEnabled's default). */
    private class LiveStreamingConfiguration : DefaultConfiguration() {
        override val liveStreamEnabled = true
    }
}
