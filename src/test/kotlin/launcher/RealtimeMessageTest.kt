package launcher

import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A message received while its conversation is open: the signed-in member's conversation (a legacy BaseActivity)
 * starts the realtime notifications (the legacy RtnManager on WebSync: the member's channels from the stub, subscribed
 * on the stub's WebSync server); the other member's message, published on the member's channel as it is sent, reaches
 * the open ConversationActivity as RealTimeNotification.Message from its sender, which loads the messages again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RealtimeMessageTest : AppStubTest() {
    @Test
    fun `the other member's message shows in the open conversation as it is sent`() {
        val member = server.addMember("5550140")
        val match = server.addMember("5550141", firstName = "Casey", gender = 2, genderSeeking = 1)
        val other = server.addMember("5550142", firstName = "Riley", gender = 2, genderSeeking = 1)
        server.like(member, match)
        server.like(match, member)
        server.sendMessage(match, member, "Hey there")
        logIn(server, member)
        grantLocationPermission()
        val home = Launcher("realtime-$member").launch()

        // The conversation with Casey, opened as the app opens one by the member's id
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(home, match)).setup().get()
        val messages = conversation.requireViewById<RecyclerView>(R.id.messages_list)
        assertNotNull("the stub's message is not shown", await { findShownText(messages, "Hey there") })
        assertNotNull("nothing listens on the member's channel", await { server.webSync.isSubscribed(server.webSync.channelOf(member)).takeIf { it } })

        // Another member's message is not this conversation's; Casey's shows while the conversation stays open
        server.sendMessage(other, member, "Hi from Riley")
        server.sendMessage(match, member, "Are you there?")
        assertNotNull("the message sent while the conversation is open is not shown", await { findShownText(messages, "Are you there?") })
        assertNull(findShownText(messages, "Hi from Riley"))
        recordScreen(conversation.window.decorView.rootView, "target/launcher/realtime", "conversation")
    }
}
