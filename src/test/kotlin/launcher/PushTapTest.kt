package launcher

import android.app.Activity
import android.app.Notification
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.swly.SeeWhoLikedYouFragment
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push's notification tapped while the app runs in the background (home left): the device starts the notification's
 * content intent, which the push's deep-link handler built, and the screen it names shows: a like push (swly) opens home on the likes
 * tab with the member who liked, a message push the conversation with the message, a profile push (a screen-type
 * push whose deep link is a call to action) home with the profile editor, on its prompts, over it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
class PushTapTest : AppStubTest() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun setUpBackend() {
            server.featureConfig["monetization:SeeWhoLikedYou:Enabled"] = true
        }
    }

    /** The member leaves the app (the device's home button): the screens the launcher started, paused and stopped. */
    private fun leave(launcher: Launcher) = launcher.lifecycles.values.forEach { it.pause().stop() }

    /** The device's tap on [notification]: its content intent sent; the screen of type [A] that it starts. */
    private inline fun <reified A : Activity> tap(notification: Notification, launcher: Launcher): A {
        notification.contentIntent.send()
        return start(launcher, started(A::class.java)) as A
    }

    /** The intent that starts an activity of [type], once the app has started one. */
    private fun started(type: Class<out Activity>): Intent {
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        return await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name } }
            ?: error("no ${type.simpleName} started")
    }

    @Test
    fun `a like push's tap opens the likes tab with the member who liked`() {
        val member = server.addMember("5550400")
        val sam = server.addMember("5550401", firstName = "Sam", gender = 2, genderSeeking = 1, photoUrls = listOf(server.photoUrl("sam")))
        server.decide(sam, member, "like")
        val launcher = Launcher("push-tap-like")
        signInToHome(server, member, launcher)
        leave(launcher)

        val notification = deliverPush("Someone likes you", mapOf(
            "notification_type_id" to "swly",
            "content_title" to "Someone likes you",
            "message" to "See who liked you",
        ))
        val home = tap<MainActivity>(notification, launcher)
        val tab = await { home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? SeeWhoLikedYouFragment }
        assertNotNull("the tap did not open the likes tab", tab)
        val card = await { tab!!.view?.findViewById<RecyclerView>(R.id.users_list)?.let { findShownText(it, "Sam,") } }
        assertNotNull("the like is not listed", card)
    }

    @Test
    fun `a message push's tap opens the conversation with the message`() {
        val member = server.addMember("5550410", firstName = "Jo")
        val alex = server.addMember("5550411", firstName = "Alex")
        server.sendMessage(alex, member, "Are you free tonight?")
        val launcher = Launcher("push-tap-message")
        signInToHome(server, member, launcher)
        leave(launcher)

        val notification = deliverPush("New message from Alex", mapOf(
            "notification_type_id" to "message",
            "content_title" to "New message from Alex",
            "message" to "Are you free tonight?",
            "encrypted_sender_user_id" to alex,
            "senderhandle" to "Alex",
        ))
        val conversation = tap<ConversationActivity>(notification, launcher)
        val messages = conversation.requireViewById<RecyclerView>(R.id.messages_list)
        assertNotNull("the message is not shown", await { findShownText(messages, "Are you free tonight?") })
    }

    @Test
    fun `a profile push's call to action opens the profile editor on its prompts over home`() {
        val member = server.addMember("5550420", firstName = "Jo")
        val launcher = Launcher("push-tap-profile")
        signInToHome(server, member, launcher)
        leave(launcher)

        val notification = deliverPush("Add a prompt", mapOf(
            "deep_link_action" to "profileTab",
            "content_title" to "Add a prompt",
            "message" to "Members with prompts get more likes",
        ))
        tap<MainActivity>(notification, launcher)
        val editor = started(EditUserActivity::class.java)
        assertEquals(EditUserActivity.ANCHOR_DESTINATION_PROMPTS, editor.getStringExtra("anchorPointKey"))
        assertNotNull("the editor did not come up", (start(launcher, editor) as EditUserActivity).takeUnless { it.isFinishing })
    }
}
