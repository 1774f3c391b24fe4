package io.wondrous.sns.broadcast

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.models.SnsConfiguration
import com.aa.swipe.tmg.models.SnsSessionUser
import com.aa.swipe.tmg.models.SnsUser
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.tmg.repos.SnsSessionRepository
import com.aa.swipe.tmg.repos.SnsUserRepository
import com.meetme.broadcast.BroadcastService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.LiveBroadcastFragment
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.SnsLive
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.util.navigation.SnsNavigationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer
import java.io.File
import java.lang.reflect.Proxy
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Going live from the module's own screens: the navigation's startBroadcasting intent opens the live broadcast
 * screen (hosted here as the app's LiveBroadcastFragmentActivity hosts it), whose start screen creates the signed-in
 * user's broadcast on the stub, listed in the live feed while it runs; the close ends it there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GoLiveTest.App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GoLiveTest {

    /** A plain application giving the module's screens the started module. */
    class App : Application(), SnsLive.Provider {
        lateinit var snsLive: SnsLive
        override fun provideSnsLive() = snsLive
    }

    /** Hosts the live broadcast screen as LiveBroadcastFragmentActivity does. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            LiveBroadcastFragment.findOrAdd(this)
        }
    }

    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()
        .also { System.setProperty("sns.live.baseUrl", it.baseUrl) }
    private val urls = LiveBackendConfig(backend.baseUrl)
    private val snsConfig = SnsConfiguration("meetme", "client", "secret", 1, backend.baseUrl, urls.parseServerUrl,
        urls.webSocketUrl, urls.webSocketUrl, urls.tmgApiBaseUrl, backend.baseUrl + "/oauth", backend.baseUrl + "/rewards", backend.baseUrl + "/gifts")
    private val configRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SnsConfigRepository::class.java)) { _, method, _ ->
        if (method.name == "getSnsConfig") snsConfig else throw UnsupportedOperationException(method.name)
    } as SnsConfigRepository
    private val session = object : SnsSessionRepository {
        override fun getSession() = "host-session"
        override fun invalidateSessionToken() = Unit
        override fun getUser() = SnsSessionUser(locationLongitude = 0.0, locationLatitude = 0.0, firstName = "Me",
            fullImageUrl = "https://example.com/me.jpg", thumbnailImageUrl = "https://example.com/me-thumb.jpg", age = 30,
            city = null, state = null, country = null, aboutMe = null)
        override suspend fun resetSession() = Unit
    }
    private val users = object : SnsUserRepository {
        override fun getAppUser(snsUserDetails: SnsUserDetails?) = Single.error<SnsUser>(UnsupportedOperationException())
        override fun getSeekingGender(): InterestedIn? = null
    }
    private val loader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SnsImageLoader::class.java)) { _, _, _ -> null } as SnsImageLoader
    private val scope = object : CoroutineScopeManager {
        override val main = CoroutineScope(EmptyCoroutineContext)
        override val io = CoroutineScope(Dispatchers.IO)
        override val compute = CoroutineScope(Dispatchers.Default)
        override val mainContext = EmptyCoroutineContext
        override val ioContext = Dispatchers.IO
        override val computeContext = Dispatchers.Default
    }

    private var engineService: org.robolectric.android.controller.ServiceController<BroadcastService>? = null

    @After
    fun tearDown() {
        // the engine is one per process: the service's end releases it for the next test
        engineService?.destroy()
        backend.stop()
        System.clearProperty("sns.live.baseUrl")
    }

    @Test
    fun theStartScreenStartsTheUsersBroadcastAndTheCloseEndsIt() {
        backend.addMember("meetme:user:1", "Me")
        val app = ApplicationProvider.getApplicationContext<App>()
        val provider = SnsLiveProvider(loader, configRepository, session, users, EconomyManager.DISABLED, scope)
        runBlocking { provider.createSnsLive(app) }
        app.snsLive = provider.getSnsLive()
        // the system runs the module's streaming service for the screens that bind to it
        val service = Robolectric.buildService(BroadcastService::class.java).also { engineService = it }.create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BroadcastService::class.java), service.onBind(BroadcastService.createServiceIntent(app)))

        // the device is online
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        // the intent the module's navigation starts broadcasting with, on the host's activity
        val launcher = Robolectric.buildActivity(Host::class.java).get()
        SnsNavigationController({ launcher }, provider.getAppSpecifics()).startBroadcasting()
        val intent = shadowOf(launcher).nextStartedActivity
        val screen = Robolectric.buildActivity(Host::class.java, intent.setClass(app, Host::class.java)).setup().get()
        val start = awaitView<TextView>(screen, R.id.sns_startBtn) { it.isEnabled }
        assertEquals("Go live", start.text.toString())
        record(screen, "goLive-start")

        start.performClick()
        val broadcast = await { backend.broadcasts.encoded("video1") }
        assertEquals(true, broadcast["isActive"])
        assertEquals("Me", (broadcast["userDetails"] as Map<*, *>)["firstName"])
        val feed = app.snsLive.dataComponent.video().getTrendingBroadcasts("0", 10, null, null).subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(listOf("video1"), feed.items.map { it.video.objectId })
        await { true.takeIf { screen.supportFragmentManager.findFragmentByTag("sns.broadcast.start") == null } }
        record(screen, "goLive-live")

        val live = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast") as LiveBroadcastFragment
        assertTrue(live.getBroadcastCallback().isBroadcasting)
        // the stream goes out on the broadcast's channel
        assertEquals("video1", service.videoStreamer.channelName)
        await { service.viewModel.getStreamerId().takeIf { it != 0 } }
        // back on the live screen closes it, which ends the broadcast
        screen.onBackPressedDispatcher.onBackPressed()
        await { true.takeIf { !backend.broadcasts.isActive("video1") } }
        assertTrue(screen.isFinishing)
        assertFalse(backend.broadcasts.isActive("video1"))
    }

    private fun <T : Any> await(what: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun <V : View> awaitView(activity: Activity, id: Int, ready: (V) -> Boolean): V =
        await { activity.findViewById<V>(id)?.takeIf(ready) }

    private fun record(activity: Activity, name: String) {
        val root = activity.window.decorView
        val file = File("target/launcher/$name.png")
        file.parentFile.mkdirs()
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== $name -> $file")
        print(root, "")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
