package launcher

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.session.manager.SessionManager
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.app.AppBackendConfig
import stubs.app.AppStubServer

/**
 * A message received while its conversation is open: the signed-in member's conversation (a legacy BaseActivity)
 * starts the realtime notifications (the legacy RtnManager on WebSync: the member's channels from the stub, subscribed
 * on the stub's WebSync server); the other member's message, published on the member's channel as it is sent, reaches
 * the open ConversationActivity as RealTimeNotification.Message from its sender, which loads the messages again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RealtimeMessageTest {
    companion object {
        private lateinit var server: AppStubServer

        // The host keeps the JVM when a thread the app lets fail ends (see AppLauncherTest)
        private val hostHandler = Thread.UncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = AppStubServer().start()
            System.setProperty(AppBackendConfig.PROPERTY, server.baseUrl)
            Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server.stop()
            System.clearProperty(AppBackendConfig.PROPERTY)
            Thread.setDefaultUncaughtExceptionHandler(null)
        }
    }

    @After
    fun restoreProcessHooks() {
        Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        RxJavaPlugins.reset()
    }

    @Test
    fun `the other member's message shows in the open conversation as it is sent`() {
        val member = server.addMember("5550140")
        val match = server.addMember("5550141", firstName = "Casey", gender = 2, genderSeeking = 1)
        val other = server.addMember("5550142", firstName = "Riley", gender = 2, genderSeeking = 1)
        server.like(member, match)
        server.like(match, member)
        server.sendMessage(match, member, "Hey there")
        val token = server.signIn(member)
        runBlocking { sessionManager().login(member, token) }
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Launcher("realtime-$member").launch()

        // The conversation with Casey, opened as the app opens one by the member's id
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(home, match)).setup().get()
        val messages = conversation.requireViewById<RecyclerView>(R.id.messages_list)
        assertNotNull("the stub's message is not shown", await { textIn(messages, "Hey there") })
        assertNotNull("nothing listens on the member's channel", await { server.webSync.isSubscribed(server.webSync.channelOf(member)).takeIf { it } })

        // Another member's message is not this conversation's; Casey's shows while the conversation stays open
        server.sendMessage(other, member, "Hi from Riley")
        server.sendMessage(match, member, "Are you there?")
        assertNotNull("the message sent while the conversation is open is not shown", await { textIn(messages, "Are you there?") })
        assertNull(textIn(messages, "Hi from Riley"))
        recordScreen(conversation.window.decorView.rootView, "target/launcher/realtime", "conversation")
    }

    private fun sessionManager(): SessionManager {
        val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent()
        return component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
    }

    private fun textIn(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it), text) }
        else -> null
    }

    /** Runs the main looper (the app's work runs on its own threads too) until [find] gives a value. */
    private fun <T> await(timeoutMs: Long = 30_000, find: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            find()?.let { return it }
            Thread.sleep(50)
        }
        return find()
    }
}
