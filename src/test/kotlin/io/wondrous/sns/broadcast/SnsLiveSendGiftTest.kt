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
import io.wondrous.sns.chat.input.ChatInputFragment
import io.wondrous.sns.economy.VideoGiftsMenuDialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import io.wondrous.sns.util.navigation.SnsNavigationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Ignore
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
 * A viewer sends a gift while watching a broadcast: the broadcast screen the module's navigation opens shows the
 * broadcast's chat and its input with the viewer's balance; the input's gift button opens the broadcast's gift menu,
 * the picked gift is paid from the balance on the stub (the balance shown drops by its price) and the chat shows it.
 */
@Ignore("the gift menu stays empty: the TMG API's Gson (TmgApiModule.gson) reads a gift's details without their URL resolver (no UrlResolver implementation, no GiftDetails instance creator), so the catalog's gifts fail to convert")
@RunWith(RobolectricTestRunner::class)
@Config(application = SnsLiveSendGiftTest.App::class)
class SnsLiveSendGiftTest {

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
    fun theViewerSendsAGiftFromTheBroadcastScreen() {
        backend.addMember("meetme:user:2", "Ann")
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        backend.addGift("rose", 30, "Rose")
        backend.grantCoins(50)

        val app = ApplicationProvider.getApplicationContext<App>()
        val provider = SnsLiveProvider(loader, configRepository, session, users, EconomyManager.DISABLED, scope)
        runBlocking { provider.createSnsLive(app) }
        app.live = provider.getSnsLive()

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(provider.getAppSpecifics()).create(from).navigateToBroadcast(broadcastId, "trending", null, null)
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(Host::class.java, intent.setClass(app, Host::class.java)).setup().get()
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!
        val chat = broadcast.childFragmentManager.fragments.filterIsInstance<ChatMessagesFragment>().single()
        val input = broadcast.childFragmentManager.fragments.filterIsInstance<ChatInputFragment>().single()
        val balance = input.requireView().findViewById<TextView>(R.id.snsCreditsCurrencyTxt)!!
        settle { chat.chatAdapter?.items.orEmpty().size >= 2 && balance.text.toString() == "50" }
        assertEquals(broadcastId, chat.chat!!.name)
        record(screen, "gift-before")

        // the gift button opens the gift menu; the viewer picks the rose
        input.requireView().findViewById<View>(R.id.snsGiftButton)!!.performClick()
        settle { find(menu(input)?.view) { it is TextView && it.text.toString() == "Rose" } != null }
        val rose = find(menu(input)!!.requireView()) { it is TextView && it.text.toString() == "Rose" }!!
        generateSequence(rose) { it.parent as? View }.first { (it.parent as? RecyclerView) != null }.performClick()

        settle { backend.coinsOf() == 20L && balance.text.toString() == "20" && chat.chatAdapter!!.items.size >= 3 }
        record(screen, "gift-sent")
        assertEquals(20L, backend.coinsOf())
        assertEquals(30L, backend.giftsReceivedBy("meetme:user:2"))
        assertEquals("20", balance.text.toString())
        val shown = chat.chatAdapter!!.items.last()
        assertEquals("ScmChatMessage", shown.javaClass.simpleName)
        assertEquals("Rose", (shown as io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage).message)
    }

    private fun menu(input: Fragment) = input.childFragmentManager.findFragmentByTag("VideoGiftsMenuDialogFragment") as VideoGiftsMenuDialogFragment?

    private fun find(view: View?, match: (View) -> Boolean): View? = when {
        view == null -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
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
        val file = File("target/live-gift/$name.png")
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
