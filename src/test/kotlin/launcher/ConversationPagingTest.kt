package launcher

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A conversation's older messages: a conversation opened from the connections tab (ConversationActivity) loads the
 * newest 40 messages from the stub; scrolled up to the fourth, it loads the ones before the oldest it holds and adds
 * them above.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversationPagingTest : AppStubTest() {
    @Test
    fun `a conversation pages in its older messages as the member scrolls up to them`() {
        val member = server.addMember("5550230")
        val match = server.addMember("5550231", firstName = "Casey", gender = 2, genderSeeking = 1)
        server.like(member, match)
        server.like(match, member)
        // 45 messages, a millisecond or more apart (the list's rows are keyed by their send time)
        for (n in 1..45) server.sendMessage(match, member, "Message $n").also { Thread.sleep(2) }
        val home = signInToHome(server, member, Launcher("paging-$member"))
        val tab = openHomeTab<ConnectionsFragment>(home, R.id.navConnection, "connections", "connections tab")
        val list = await { tab.view?.findViewById<RecyclerView>(R.id.conversationsList)?.takeIf { it.childCount > 0 } }!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { findShownText(it, "Casey") != null }.performClick()
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(ConversationActivity::class.java.name, intent!!.component!!.className)
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
        val messages = conversation.requireViewById<RecyclerView>(R.id.messages_list)

        // The newest 40 load first; scrolled up to the fourth, the 5 older ones page in above them
        assertNotNull("the newest message is not shown", await { findShownText(messages, "Message 45") })
        assertEquals(40, messages.adapter!!.itemCount)
        (messages.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(3, 0)
        assertEquals(45, await { messages.adapter!!.itemCount.takeIf { it == 45 } })
        messages.scrollToPosition(0)
        assertNotNull("the oldest message is not shown", await { findShownText(messages, "Message 1") })
        recordActivityScreen(conversation, "connections", "older-messages")
    }
}
