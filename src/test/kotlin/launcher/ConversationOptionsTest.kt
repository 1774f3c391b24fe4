/*
 * Drives a conversation's connection options end to end against the stub server. Three matches are
 * made, each opening with a message, and each option (unmatch, block, report) is tried in its own
 * conversation. The server, home and connections tab are shared by all three steps, so each step
 * starts from the server state the earlier ones left: after the unmatch and the block, only Sam is
 * still matched. openConversation taps a row and builds the conversation from the intent home
 * starts, and chooseOption then walks the options dialog and its confirmation.
 */
package launcher

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.user.report.ReportDialogFragment
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The conversation's connection options: in a conversation opened from home's connections tab, the toolbar's options
 * button lists unmatch, block, report and cancel (ConnectionsOptionsDialog); an option asks to confirm, and a confirmed
 * unmatch or block reaches the stub (ConnectionsOptionsViewModel) and closes the conversation; a confirmed report asks
 * for its reason (ReportDialogFragment), then sends it and closes the conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversationOptionsTest : AppStubTest() {
    @Test
    fun `unmatch, block and report from a conversation's options reach the stub and close the conversation`() {
        // Each match is liked both ways and opens with a message, so all three have a conversation
        // to open from the connections tab.
        val member = server.addMember("5550230")
        val casey = match(member, "55502301", "Casey")
        val riley = match(member, "55502302", "Riley")
        val sam = match(member, "55502303", "Sam")
        val home = signInToHome(server, member, Launcher("conversation-options-$member"))
        val tab = openHomeTab<ConnectionsFragment>(home, R.id.navConnection, "connections", "connections tab")

        val withCasey = openConversation(home, tab, "Casey")
        recordActivityScreen(withCasey, "conversation-options", "conversation")
        // Index 0 is Unmatch, in the order chooseOption checks. Casey's own match list being empty
        // shows the unmatch took effect on both sides.
        chooseOption(withCasey, 0)
        // takeIf gives null while the member still has three matches, so the awaited value is the
        // two-member set left after the unmatch.
        assertEquals(setOf(riley, sam), await { server.matchesOf(member).toSet().takeIf { it.size == 2 } })
        assertEquals(emptyList<String>(), server.matchesOf(casey))
        // isFinishing.takeIf { it } is null until the activity finishes, so this passes only once
        // the conversation closes.
        assertNotNull("the conversation stays open after the unmatch", await { withCasey.isFinishing.takeIf { it } })

        val withRiley = openConversation(home, tab, "Riley")
        // Index 1 is Block: Riley goes into the member's blocked set and drops out of the matches,
        // leaving only Sam.
        chooseOption(withRiley, 1)
        assertEquals(setOf(riley), await { server.blockedBy(member).takeIf { it.isNotEmpty() } })
        assertEquals(listOf(sam), server.matchesOf(member))
        assertNotNull("the conversation stays open after the block", await { withRiley.isFinishing.takeIf { it } })

        val withSam = openConversation(home, tab, "Sam")
        // Index 2 is Report. Its confirmation opens the reason dialog as a fragment rather than an
        // alert dialog, so the next step looks it up by tag.
        chooseOption(withSam, 2)
        // The fragment's view counts only once it is shown, and !! fails the test if it never is.
        val report = await(clockStepMs = 50) {
            (withSam.supportFragmentManager.findFragmentByTag(ReportDialogFragment.TAG) as? ReportDialogFragment)?.view?.takeIf { it.isShown }
        }!!
        val reason = withSam.getString(R.string.safety_centre_report_inappropriate_message_description)
        // The reason's text view may not take clicks itself, so the walk starts at that view,
        // climbs its parents and clicks the first clickable one.
        generateSequence(await(clockStepMs = 50) { findShownText(report, reason) } as View) { it.parent as? View }.first { it.isClickable }.performClick()
        // These details are what the stub stores as the complaint's text, checked two lines below.
        report.requireViewById<EditText>(R.id.report_dialog_free_response_details).setText("Rude messages")
        report.requireViewById<View>(R.id.report_dialog_free_response_submit).performClick()
        // singleOrNull is null both before the complaint arrives and if more than one arrives
        // about Sam.
        assertEquals("Rude messages", await(clockStepMs = 50) { server.complaintsAbout(sam).singleOrNull() }?.text)
        assertNotNull("the conversation stays open after the report", await { withSam.isFinishing.takeIf { it } })
    }

    /** A match of [member] named [name], who wrote first. */
    private fun match(member: String, phone: String, name: String): String {
        val match = server.addMember(phone, firstName = name, gender = 2, genderSeeking = 1)
        // A like each way makes the two a match, as matchesOf reads back in the test.
        server.like(member, match)
        server.like(match, member)
        // openConversation waits for this opening message in the loaded conversation's list.
        server.sendMessage(match, member, "Hey, $name here")
        // The returned id is what matchesOf, blockedBy and complaintsAbout are compared against.
        return match
    }

    /** The connections tab's row of [name]: the conversation, once it has loaded. */
    private fun openConversation(home: MainActivity, tab: ConnectionsFragment, name: String): ConversationActivity {
        // Waits until the tab's list shows a row with the name; !! fails the test if it never
        // does.
        val list = await { tab.view?.findViewById<RecyclerView>(R.id.conversationsList)?.takeIf { findShownText(it, name) != null } }!!
        // Only rows laid out as the list's children are searched, and first throws if none shows
        // the name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { findShownText(it, name) != null }
        // Taps on the rows share the click debouncer's window on the device clock
        val intent = await(clockStepMs = 600) { row.performClick(); shadowOf(home).nextStartedActivity }
        // The tap only records the intent, so the test builds the conversation from it and runs it
        // through setup.
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
        // The match's opening message being shown proves the conversation has loaded before any
        // option is used.
        assertNotNull(await { findShownText(conversation.requireViewById(R.id.messages_list), "Hey, $name here") })
        return conversation
    }

    /** The options button, the option at [index], then its confirmation. */
    private fun chooseOption(conversation: ConversationActivity, index: Int) {
        // Opens the options dialog from the conversation's toolbar button.
        conversation.requireViewById<View>(R.id.connection_options).performClick()
        val options = await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }!!
        // The indexes passed in (0 unmatch, 1 block, 2 report) rely on the dialog listing these
        // four in this order.
        assertEquals(listOf("Unmatch", "Block", "Report", "Cancel"), (0 until options.listView.count).map { options.listView.getItemAtPosition(it).toString() })
        shadowOf(options).clickOnItem(index)
        // !== options skips the options dialog, which stays the latest dialog until the
        // confirmation shows.
        val confirm = await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !== options && it.isShowing } }!!
        // The positive button confirms the chosen option.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
