package launcher

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.session.manager.SessionManager
import com.app.swipe.main.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * Messaging from the signed-in home: the connections item shows the connections tab (ConnectionsFragment) with the
 * member's matches and conversations from the stub; a conversation's row opens the conversation (ConversationActivity),
 * which shows the messages from the stub, sends one (never an empty one) and shows the other member's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConnectionsTabTest {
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
    fun `the connections tab lists a match from the stub`() {
        val member = server.addMember("5550200")
        val match = server.addMember("5550201", firstName = "Jordan", gender = 2, genderSeeking = 1, photoUrls = listOf(server.photoUrl("jordan")))
        server.like(member, match)
        server.like(match, member)
        val home = signIn(member)

        val tab = openConnections(home)
        val row = await { tab.view?.findViewById<RecyclerView>(R.id.newMatchesList)?.let { textIn(it, "Jordan") } }
        assertNotNull("the match is not listed", row)
        record(home, "connections")
    }

    @Test
    fun `a conversation opened from the connections tab shows the messages, sends one and shows the answer`() {
        val member = server.addMember("5550210")
        val match = server.addMember("5550211", firstName = "Casey", gender = 2, genderSeeking = 1, photoUrls = listOf(server.photoUrl("casey")))
        server.like(member, match)
        server.like(match, member)
        server.sendMessage(match, member, "Hey there")
        val home = signIn(member)

        // A match with messages is listed among the conversations; its row opens the conversation
        val tab = openConnections(home)
        val row = await { tab.view?.findViewById<RecyclerView>(R.id.conversationsList)?.let { rowOf(it, "Casey") } }
        assertNotNull("the conversation is not listed", row)
        record(home, "conversations")
        row!!.performClick()
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(ConversationActivity::class.java.name, intent!!.component!!.className)
        val controller = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup()
        val conversation = controller.get()
        val messages = conversation.requireViewById<RecyclerView>(R.id.messages_list)
        assertNotNull("the stub's message is not shown", await { textIn(messages, "Hey there") })

        // An empty message is not sent
        val field = conversation.requireViewById<EditText>(R.id.message)
        conversation.requireViewById<View>(R.id.send).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), server.messagesFrom(member, match))

        field.setText("Hi Casey!")
        conversation.requireViewById<View>(R.id.send).performClick()
        assertEquals(listOf("Hi Casey!"), await { server.messagesFrom(member, match).takeIf { it.isNotEmpty() } })
        assertNotNull("the message sent is not shown", await { textIn(messages, "Hi Casey!") })
        assertEquals("", field.text.toString())

        // Casey answers; the conversation loads its messages again when the member comes back to it
        server.sendMessage(match, member, "Fine, and you?")
        controller.pause().resume()
        assertNotNull("the answer is not shown", await { textIn(messages, "Fine, and you?") })
        record(conversation, "conversation")
    }

    /** Home's connections item (the nav bar's view holding navConnection) shows the connections tab. */
    private fun openConnections(home: MainActivity): ConnectionsFragment {
        val icon = await { home.findViewById<View>(R.id.navConnection)?.takeIf { it.isShown } }
        assertNotNull("no connections item in home's navigation", icon)
        var item: View = icon!!
        while ((item.parent as View).id != R.id.bottom_nav_bar) item = item.parent as View
        item.performClick()
        val tab = await {
            (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? ConnectionsFragment)?.takeIf { it.view?.isShown == true }
        }
        assertNotNull("the connections tab is not shown", tab)
        return tab!!
    }

    /** The list's item view that shows [text]. */
    private fun rowOf(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textIn(it, text) != null }

    private fun textIn(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it), text) }
        else -> null
    }

    private fun record(activity: Activity, name: String) =
        recordScreen(activity.window.decorView.rootView, "target/launcher/connections", name)

    /** A member signed in on the app stub (as AppLauncherTest signs one in): home. */
    private fun signIn(member: String): MainActivity {
        val token = server.signIn(member)
        runBlocking { sessionManager().login(member, token) }
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return Launcher("connections-$member").launch() as MainActivity
    }

    private fun sessionManager(): SessionManager {
        val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent()
        return component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
    }
}

/** Runs the main looper (the app's work runs on its own threads too) until [find] gives a value. */
private fun <T> await(timeoutMs: Long = 30_000, find: () -> T?): T? {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        find()?.let { return it }
        Thread.sleep(50)
    }
    ShadowLooper.idleMainLooper()
    return find()
}
