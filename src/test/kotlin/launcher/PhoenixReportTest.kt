/*
 * Runs the Phoenix deck's report flow against the stub server. Feature flags and profile layout 4,
 * whose ShareReportBlock section puts a report link on the card, are set before sign-in. The test
 * then scrolls Jordan's card until that link is clickable, picks a reason in the report dialog,
 * types details and submits. It checks that the stub holds one complaint and a block of Jordan,
 * and that Riley's card follows.
 */
package launcher

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.user.report.ReportDialogFragment
import com.aa.swipe.v25.wrapper.discovery.DiscoveryWrapperFragment
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The Phoenix deck's report (the server's phoenix:Phase1:Enabled on): the card's report link opens the report dialog
 * (ReportDialogFragment), whose reason and details report the member and block them on the stub, and the next card shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoenixReportTest : FreshAppStubTest() {
    @Test
    fun `the card's report reports and blocks the member, and the next card shows`() {
        server.featureConfig["phoenix:Phase1:Enabled"] = true
        server.featureConfig["profileLayout:Config:Layout:Social"] = 4
        server.profileLayouts[4] = listOf("ProfileHeader", "Photo", "ShareReportBlock")
        val member = server.addMember("5553000", photoUrls = listOf(server.photoUrl("me")))
        // Only Jordan's id is kept. Riley sits 0.05 degrees further north (40.80 against 40.75),
        // and the test expects Jordan's card first.
        val (jordan, _) = listOf("Jordan", "Riley").mapIndexed { i, name ->
            server.addMember("555300${i + 1}", firstName = name, age = 27 + i, gender = 2, genderSeeking = 1,
                photoUrls = listOf(server.photoUrl(name.lowercase())), latitude = 40.75 + i * 0.05, longitude = -73.98)
        }
        val home = signInToHome(server, member, Launcher("phoenix-report"), gpsFix = true)
        // The deck is the discovery wrapper fragment's view, found under the activity's
        // current-fragment tag once it exists.
        val deck = await { (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? DiscoveryWrapperFragment)?.view }!!
        assertNotNull("the first card does not show", card(deck, "Jordan"))

        // The report link, at the card's end
        val report = await(clockStepMs = 100) {
            // Semantics are read again on each await pass, so nodes that scrolling brings into
            // view are seen.
            val nodes = semantics(deck, layOutFirst = true)
            // When no clickable report node exists yet, every scrollable node is scrolled down by
            // 2000 px and null is returned, so await polls again after the scroll.
            nodes.firstOrNull { text(it) == deck.context.getString(R.string.report) && SemanticsActions.OnClick in it.config }
                ?: null.also { nodes.filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f) } }
        }
        assertNotNull("no report link on the card", report)
        report!!.performClick()
        val dialog = await(clockStepMs = 50) { reportDialog(home)?.view?.takeIf { it.isShown } }
        assertNotNull("the report dialog is not shown", dialog)
        recordActivityScreen(home, "phoenix-report", "reasons")

        val reason = home.getString(R.string.safety_centre_report_inappropriate_message_description)
        // The reason text may appear after the dialog view, so it is awaited before the tap.
        tap(await(clockStepMs = 50) { findShownText(dialog!!, reason) }!!)
        dialog!!.requireViewById<EditText>(R.id.report_dialog_free_response_details).setText("Rude messages")
        tap(dialog.requireViewById<TextView>(R.id.report_dialog_free_response_submit))
        val complaint = await(clockStepMs = 50) { server.complaintsAbout(jordan).singleOrNull() }
        assertNotNull("no report reached the stub", complaint)
        assertEquals("Rude messages", complaint!!.text)
        // The await yields Jordan's id only once the stub lists Jordan as blocked by the member,
        // and null otherwise.
        assertTrue("the member is not blocked", await { jordan.takeIf { it in server.blockedBy(member) } } != null)
        assertNotNull("the next card does not show", card(deck, "Riley"))
    }

    /**
     * Text holds a list (merged texts), which is joined with ", ". A node with one text gives that
     * text unchanged.
     */
    private fun text(node: androidx.compose.ui.semantics.SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()

    private fun card(deck: View, name: String) = await(clockStepMs = 100) { semantics(deck, layOutFirst = true).firstOrNull { text(it) == name } }

    private fun reportDialog(home: MainActivity) =
        home.supportFragmentManager.findFragmentByTag(ReportDialogFragment.TAG) as? ReportDialogFragment

    /** A finger's tap on [view], or on the first of its parents that takes taps. */
    private fun tap(view: View) {
        // Walks up from the view to the first clickable ancestor. If none is clickable, no touch
        // is sent, so an unclickable view stays untouched.
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: return
        val time = SystemClock.uptimeMillis()
        // Down at the centre, then up 50 ms later at the same point, form a tap rather than a
        // drag.
        target.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, target.width / 2f, target.height / 2f, 0))
        target.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, target.width / 2f, target.height / 2f, 0))
        // Idling the main looper 50 ms lets the click posted by the touch run before the test
        // reads the stub.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }
}
