/*
 * Each test seeds the stub with a member and matches made by mutual likes, sometimes with
 * messages. It then signs in to home through signInToHome and opens the connections tab with
 * openHomeTab. Rows are found by their shown text, either with findShownText or with rowOf, which
 * looks only at the list's attached child views. Robolectric records activities started from home
 * without launching them, so the conversation test builds ConversationActivity from the captured
 * intent. It keeps the controller so it can drive the activity's lifecycle. Screens are saved
 * under the connections folder through record.
 */
package launcher

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Messaging from the signed-in home: the connections item shows the connections tab (ConnectionsFragment) with the
 * member's matches and conversations from the stub; a conversation's row opens the conversation (ConversationActivity),
 * which shows the messages from the stub, sends one (never an empty one) and shows the other member's answer; a long
 * press on a conversation's row offers the connection's options (ConnectionOptionsDialog), whose unmatch reaches the stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConnectionsTabTest : AppStubTest() {
    @Test
    fun `the connections tab lists a match from the stub`() {
        val member = server.addMember("5550200")
        val match = server.addMember("5550201", firstName = "Jordan", gender = 2, genderSeeking = 1, photoUrls = listOf(server.photoUrl("jordan")))
        // Likes are seeded in both directions so the stub holds the pair as a match.
        server.like(member, match)
        server.like(match, member)
        val home = signInToHome(server, member, Launcher("connections-$member"))

        val tab = openHomeTab<ConnectionsFragment>(home, R.id.navConnection, "connections", "connections tab")
        // The new-matches list is searched by name rather than position, so the order of rows does
        // not matter.
        val row = await { tab.view?.findViewById<RecyclerView>(R.id.newMatchesList)?.let { findShownText(it, "Jordan") } }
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
        val home = signInToHome(server, member, Launcher("connections-$member"))

        // A match with messages is listed among the conversations; its row opens the conversation
        val tab = openHomeTab<ConnectionsFragment>(home, R.id.navConnection, "connections", "connections tab")
        // Casey has a message, so the row is looked up in the conversations list rather than the
        // new-matches list.
        val row = await { tab.view?.findViewById<RecyclerView>(R.id.conversationsList)?.let { rowOf(it, "Casey") } }
        assertNotNull("the conversation is not listed", row)
        record(home, "conversations")
        row!!.performClick()
        // This is the intent home fired on the click; Robolectric records it but starts nothing.
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(ConversationActivity::class.java.name, intent!!.component!!.className)
        // The controller is kept so the same conversation can be paused and resumed later.
        val controller = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup()
        val conversation = controller.get()
        val messages = conversation.requireViewById<RecyclerView>(R.id.messages_list)
        assertNotNull("the stub's message is not shown", await { findShownText(messages, "Hey there") })

        // An empty message is not sent
        val field = conversation.requireViewById<EditText>(R.id.message)
        // Send is pressed while the field is still empty. Idling the main looper runs the work
        // queued by the click before the stub is asked, so an empty list means no message was
        // sent.
        conversation.requireViewById<View>(R.id.send).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), server.messagesFrom(member, match))

        field.setText("Hi Casey!")
        conversation.requireViewById<View>(R.id.send).performClick()
        assertEquals(listOf("Hi Casey!"), await { server.messagesFrom(member, match).takeIf { it.isNotEmpty() } })
        assertNotNull("the message sent is not shown", await { findShownText(messages, "Hi Casey!") })
        // A successful send clears the field.
        assertEquals("", field.text.toString())

        // Casey answers; the conversation loads its messages again when the member comes back to it
        server.sendMessage(match, member, "Fine, and you?")
        // pause().resume() runs the activity through leaving and returning without building a new
        // one.
        controller.pause().resume()
        assertNotNull("the answer is not shown", await { findShownText(messages, "Fine, and you?") })
        record(conversation, "conversation")
    }

    @Test
    fun `a long press on a conversation's row offers its options, and an unmatch takes the match off the list`() {
        val member = server.addMember("5550220")
        // Two matches, each with a message, so both appear as conversation rows. Destructuring
        // gives their ids in list order.
        val (casey, riley) = listOf("5550221" to "Casey", "5550222" to "Riley").map { (phone, name) ->
            server.addMember(phone, firstName = name, gender = 2, genderSeeking = 1).also {
                server.like(member, it)
                server.like(it, member)
                server.sendMessage(it, member, "Hey, $name here")
            }
        }
        val home = signInToHome(server, member, Launcher("connections-$member"))
        val tab = openHomeTab<ConnectionsFragment>(home, R.id.navConnection, "connections", "connections tab")
        // The list counts as filled once Riley's row is bound; Casey's row is then read with !!
        // and fails the test if it is absent.
        val list = await { tab.view?.findViewById<RecyclerView>(R.id.conversationsList)?.takeIf { rowOf(it, "Riley") != null } }!!

        // performLongClick returns true only when a listener handled the press.
        assertTrue(rowOf(list, "Casey")!!.performLongClick())
        val options = await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }!!
        // The options dialog is a list dialog, so its items are read from the list view by adapter
        // position.
        assertEquals(listOf("Unmatch", "Block", "Report", "Cancel"), (0 until options.listView.count).map { options.listView.getItemAtPosition(it).toString() })
        // Item 0 is Unmatch, as the list check above shows.
        shadowOf(options).clickOnItem(0)
        // The confirmation is a second dialog, told apart from the options dialog by identity.
        val confirm = await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !== options && it.isShowing } }!!
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waiting for exactly one match shows the unmatch reached the stub. Casey's own empty list
        // shows the match is gone on both sides.
        assertEquals(listOf(riley), await { server.matchesOf(member).takeIf { it.size == 1 } })
        assertEquals(emptyList<String>(), server.matchesOf(casey))
        // The connections load again without Casey
        assertNotNull("the unmatched conversation is still listed", await { list.takeIf { rowOf(it, "Casey") == null && rowOf(it, "Riley") != null } })
    }

    /** The list's item view that shows [text]. */
    private fun rowOf(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { findShownText(it, text) != null }

    /**
     * Saves every screen of this class under the connections folder.
     */
    private fun record(activity: Activity, name: String) = recordActivityScreen(activity, "connections", name)

}
