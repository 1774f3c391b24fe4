package launcher

import android.app.Notification
import android.content.Intent
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BlkApplication
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's own pushes delivered to the FCM service: the push use case hands them to PushHandlerRegistry's
 * handlers (app.push.factory.PushHandlerFactory's, bound through the component's AppDependencies), which post
 * their notifications with the content intent their deep-link handler builds. One push per code path: a
 * data-first screen-type push, a match (PushNotificationHandler with the message deep link) and a message
 * (MessagePushNotificationHandler, which fetches the conversation from the server first).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
class AppPushNotificationTest : AppStubTest() {
    private fun Notification.target(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun `a screen-type push posts the notification that opens its tab`() {
        val notification = deliverPush("See who viewed you", mapOf(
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
        val notification = deliverPush("It's a match!", mapOf(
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
        logIn(server, member)

        val notification = deliverPush("New message from Alex", mapOf(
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
}
