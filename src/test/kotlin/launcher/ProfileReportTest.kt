/*
 * Reports a matched member from their profile details against the stub server. The setup makes a
 * mutual like and one message from Casey, so the connections tab lists a conversation row for
 * Casey. The test walks from that row to the conversation, the profile header and the details.
 * Each activity is built from the intent its predecessor started, because Robolectric only records
 * those starts. In the report dialog it clicks a reason, types details and submits. It then checks
 * the stub's complaint, block list and matches, and that the details finish with RESULT_OK.
 */
package launcher

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.user.UserActivity
import com.aa.swipe.user.UserDetailsActivity
import com.aa.swipe.user.report.ReportDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The report on a member's profile details (UserDetailsActivity, opened from the conversation's profile): its report
 * button opens the report dialog (ReportDialogFragment), whose reason and details reach the stub (ReportUserDataRequest,
 * POST /api/user/{id}/report); the member is blocked, leaves the connections, and the details close.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileReportTest : AppStubTest() {
    @Test
    fun `the profile's details report the member, who leaves the connections`() {
        val member = server.addMember("5550330")
        val casey = server.addMember("55503301", firstName = "Casey", age = 26, gender = 2, genderSeeking = 1)
        // Likes in both directions make the two a match; the later check that the matches are
        // empty rests on this.
        server.like(member, casey)
        server.like(casey, member)
        server.sendMessage(casey, member, "Hey, Casey here")
        val home = signInToHome(server, member, Launcher("profile-report"))
        val tab = openHomeTab<ConnectionsFragment>(home, R.id.navConnection, "connections", "connections tab")
        // The list is awaited until some bound row shows Casey; that row is then picked from the
        // RecyclerView's current children.
        val list = await { tab.view?.findViewById<RecyclerView>(R.id.conversationsList)?.takeIf { findShownText(it, "Casey") != null } }!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { findShownText(it, "Casey") != null }
        // The click sits inside the awaited block together with the intent read, so each pass of
        // the block clicks again until a start is recorded.
        val conversationIntent = await(clockStepMs = 600) { row.performClick(); shadowOf(home).nextStartedActivity }
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, conversationIntent).setup().get()
        // The conversation's scene root starts the profile for a result, so the started intent is
        // kept to address the result back later.
        val toProfile = await(clockStepMs = 600) {
            conversation.requireViewById<View>(R.id.scene_root).performClick(); shadowOf(conversation).nextStartedActivityForResult
        }!!
        val profile = Robolectric.buildActivity(UserActivity::class.java, toProfile.intent).setup().get()
        val header = profile.requireViewById<TextView>(R.id.userInfoHeader)
        // Waits for the header text so the profile has loaded from the stub before its header is
        // clicked; the text itself is not checked here.
        await(clockStepMs = 50) { header.text.toString().takeIf { it.isNotEmpty() } }
        val toDetails = await(clockStepMs = 600) { header.performClick(); shadowOf(profile).nextStartedActivityForResult }!!
        val details = Robolectric.buildActivity(UserDetailsActivity::class.java, toDetails.intent).setup().get()

        // The report button opens the reasons; a reason with details reaches the stub, which blocks the member
        details.requireViewById<View>(R.id.report).performClick()
        // The fragment is found by its tag. isShown keeps the await going while the fragment
        // exists but its view is not yet displayed.
        val dialog = await(clockStepMs = 50) {
            (details.supportFragmentManager.findFragmentByTag("ReportDialogFragment") as? ReportDialogFragment)?.view?.takeIf { it.isShown }
        }!!
        recordActivityScreen(details, "profile-report", "reasons")
        val reason = details.getString(R.string.safety_centre_report_inappropriate_message_description)
        // The matched text view need not be clickable itself, so the walk climbs its parents to
        // the first clickable view, which is the one clicked.
        generateSequence(await(clockStepMs = 50) { findShownText(dialog, reason) } as View) { it.parent as? View }.first { it.isClickable }.performClick()
        // This text is what the stub must store as the complaint's text.
        dialog.requireViewById<EditText>(R.id.report_dialog_free_response_details).setText("Fake profile")
        dialog.requireViewById<View>(R.id.report_dialog_free_response_submit).performClick()
        // singleOrNull yields null unless exactly one complaint about Casey exists, so a second
        // report also fails this check.
        assertEquals("Fake profile", await(clockStepMs = 50) { server.complaintsAbout(casey).singleOrNull() }?.text)
        // This is checked without awaiting, so the block and the dropped match must already be on
        // the stub once the complaint is.
        assertEquals(setOf(casey), server.blockedBy(member))
        assertEquals(emptyList<String>(), server.matchesOf(member))
        // takeIf turns false into null so the await waits for the finish, and == true lets a null
        // result fail the assertion instead of throwing.
        assertTrue(await { details.isFinishing.takeIf { it } } == true)
        // The shadow holds the result code the details set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
    }
}
