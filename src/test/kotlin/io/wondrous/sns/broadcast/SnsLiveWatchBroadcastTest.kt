package io.wondrous.sns.broadcast

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.models.SnsConfiguration
import com.aa.swipe.tmg.models.SnsSessionUser
import com.aa.swipe.tmg.models.SnsUser
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.tmg.repos.SnsSessionRepository
import com.aa.swipe.tmg.repos.SnsUserRepository
import io.reactivex.Single
import io.wondrous.sns.BroadcastCallback
import io.wondrous.sns.BroadcastCallbackProvider
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.LiveBroadcastFragment
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.SnsLive
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.ui.ChatMessagesFragment
import io.wondrous.sns.util.navigation.SnsNavigationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer
import java.io.File
import java.lang.reflect.Proxy
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A viewer watches a broadcast: the module's navigation opens the broadcast screen on the stub's running broadcast
 * (LiveBroadcastFragment, as LiveBroadcastFragmentActivity hosts it), which loads the broadcast and joins it as a viewer;
 * the broadcast's chat (ChatMessagesFragment, given the broadcast as the viewer's screen gives it) loads the broadcast's chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SnsLiveWatchBroadcastTest.App::class)
class SnsLiveWatchBroadcastTest {

    /** The host application as the module's screens find it (ComponentLocator: SnsLive.Provider). */
    class App : Application(), SnsLive.Provider {
        lateinit var live: SnsLive
        override fun provideSnsLive() = live
    }

    /** Hosts the broadcast screen as LiveBroadcastFragmentActivity does (which needs the app's Hilt graph). */
    class Host : AppCompatActivity(), BroadcastCallbackProvider {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            LiveBroadcastFragment.findOrAdd(this)
        }

        override fun getBroadcastCallback(): BroadcastCallback? =
            (supportFragmentManager.findFragmentByTag("sns.liveBroadcast") as LiveBroadcastFragment).getBroadcastCallback()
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

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("sns.live.baseUrl")
    }

    @Test
    fun theViewerOpensTheBroadcastJoinsItAndGetsItsChat() {
        backend.addMember("meetme:user:2", "Ann")
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)

        val app = ApplicationProvider.getApplicationContext<App>()
        val provider = SnsLiveProvider(loader, configRepository, session, users, EconomyManager.DISABLED, scope)
        runBlocking { provider.createSnsLive(app) }
        app.live = provider.getSnsLive()

        // the module's navigation opens the broadcast from a screen of the app
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(provider.getAppSpecifics()).create(from).navigateToBroadcast(broadcastId, "trending", null, null)
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(Host::class.java, intent.setClass(app, Host::class.java)).setup().get()
        val helper = (screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast") as LiveBroadcastFragment).helper
        settle { helper.getBroadcast() != null && helper.getViewer() != null }
        assertEquals("Hiking", helper.getBroadcast()!!.streamDescription)
        assertEquals(6, backend.broadcasts.encoded(broadcastId)!!["totalViewers"])

        // the broadcast's chat, as the viewer's screen holds it beside the broadcast
        val chat = ChatMessagesFragment()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, chat, "chat").commitNow()
        chat.setBroadcastCallback(helper)
        chat.setBroadcast(helper.getBroadcast(), true)
        settle { chat.chat != null && chat.chatAdapter?.items.orEmpty().size >= 2 }
        record(screen, "watch")
        assertEquals(broadcastId, chat.chat!!.name)
        // the chat opens with its notices (content warning, moderation)
        assertEquals(listOf("ContentWarningChatMessage", "ModbotChatMessage"), chat.chatAdapter!!.items.map { it.javaClass.simpleName })
    }

    private fun settle(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun record(activity: Activity, name: String) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        val file = File("target/live-watch/$name.png")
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
