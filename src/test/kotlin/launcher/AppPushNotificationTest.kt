package launcher

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.firebase.fcm.FirebasePushListener
import com.aa.swipe.session.manager.SessionManager
import com.app.swipe.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.app.AppBackendConfig
import stubs.app.AppStubServer

/**
 * The app's own pushes delivered to the FCM service: the push use case hands them to PushHandlerRegistry's
 * handlers (app.push.factory.PushHandlerFactory's, bound through the component's AppDependencies), which post
 * their notifications with the content intent their deep-link handler builds. One push per code path: a
 * data-first screen-type push, a match (PushNotificationHandler with the message deep link) and a message
 * (MessagePushNotificationHandler, which fetches the conversation from the server first).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
class AppPushNotificationTest {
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

    /** Delivers [data] to the FCM service and waits for the notification titled [title]; returns it. */
    private fun deliver(title: String, data: Map<String, String>): Notification {
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val service = Robolectric.buildService(FirebasePushListener::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "1234567890")
            data.forEach { (key, value) -> putString(key, value) }
        }))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val end = System.currentTimeMillis() + 10_000
        while (notifications.allNotifications.none { it.extras.getString("android.title") == title } &&
            System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return notifications.allNotifications.single { it.extras.getString("android.title") == title }
    }

    private fun Notification.target(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun `a screen-type push posts the notification that opens its tab`() {
        val notification = deliver("See who viewed you", mapOf(
            "deep_link_action" to "profile",
            "content_title" to "See who viewed you",
            "message" to "Your profile is getting attention",
            "tracking_id" to "trk-profile",
        ))
        assertEquals("Your profile is getting attention", notification.extras.getCharSequence("android.text").toString())
        assertEquals("defaultNotificationChannel", notification.channelId)
        val intent = notification.target()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The "profile" deep link maps to the profile nav item (AccountFragment's tab)
        assertEquals("AccountFragment", intent.getStringExtra(MainActivity.EXTRA_NAV_FRAGMENT_TAG))
    }

    @Test
    fun `a match push posts the notification that opens the conversation`() {
        val notification = deliver("It's a match!", mapOf(
            "notification_type_id" to "mutual_match_connection",
            "content_title" to "It's a match!",
            "message" to "You and Sam liked each other",
            "encrypted_sender_user_id" to "user-sam",
            "senderhandle" to "Sam",
        ))
        assertEquals("You and Sam liked each other", notification.extras.getCharSequence("android.text").toString())
        assertEquals("messagesNotificationChannel", notification.channelId)
        val intent = notification.target()
        assertEquals(ConversationActivity::class.java.name, intent.component!!.className)
        assertEquals("user-sam", intent.getStringExtra("extraUserId"))
    }

    @Test
    fun `a message push posts the notification that opens the conversation`() {
        // The member is signed in; Alex's message waits for them on the server
        val member = server.addMember("5550111", firstName = "Jo")
        val alex = server.addMember("5550112", firstName = "Alex")
        server.sendMessage(alex, member, "Hey, how are you?")
        val token = server.signIn(member)
        runBlocking { sessionManager().login(member, token) }

        val notification = deliver("New message from Alex", mapOf(
            "notification_type_id" to "message",
            "content_title" to "New message from Alex",
            "message" to "Hey, how are you?",
            "encrypted_sender_user_id" to alex,
            "senderhandle" to "Alex",
        ))
        assertEquals("Hey, how are you?", notification.extras.getCharSequence("android.text").toString())
        assertEquals("messagesNotificationChannel", notification.channelId)
        val intent = notification.target()
        assertEquals(ConversationActivity::class.java.name, intent.component!!.className)
        assertEquals(alex, intent.getStringExtra("extraUserId"))
    }

    private fun sessionManager(): SessionManager {
        val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent()
        val binding = component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }
        return binding.invoke(component) as SessionManager
    }
}
