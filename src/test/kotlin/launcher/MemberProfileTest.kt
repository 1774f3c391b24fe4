package launcher

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.swiper.view.pager.SwiperPager
import com.aa.swipe.user.report.ReportDialogFragment
import com.app.swipe.main.MainActivity
import com.app.swipe.swiper.view.SwiperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A member's profile from the signed-in home: the swiper's card is the profile of the member the stub deals (their
 * photos, name and age, about me), and its report and block rows report the member (ReportDialogFragment) and block
 * them (the confirmation dialog), on the stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MemberProfileTest : FreshAppStubTest() {
    @Test
    fun `the card shows the dealt member's profile`() {
        val home = signIn("profile")
        val card = cardRows(home)

        // Further down the card: the member's about me, from the stub
        assertEquals(ESSAYS.getValue("Jordan"), scrollTo(card) { text(it, ESSAYS.getValue("Jordan")) })
        record(home, "profile-about")
    }

    @Test
    fun `a report with a reason reaches the stub, details too short are held back`() {
        val home = signIn("report")
        val jordan = home.requireViewById<SwiperPager>(R.id.swiper_pager).currentUser.value!!.id
        scrollTo(cardRows(home)) { it.findViewById<View>(R.id.report)?.takeIf { v -> v.isShown } }!!.performClick()
        val dialog = await(clockStepMs = 50) { reportDialog(home)?.view?.takeIf { it.isShown } }
        assertNotNull("the report dialog is not shown", dialog)
        record(home, "report-reasons")

        // A reason that asks for details: a single letter doesn't count, the submit button stays off
        val reason = home.getString(R.string.safety_centre_report_inappropriate_message_description)
        await(clockStepMs = 50) { text(dialog!!, reason) }
        tap(findShownText(dialog!!, reason)!!)
        val details = dialog.requireViewById<EditText>(R.id.report_dialog_free_response_details)
        val submit = dialog.requireViewById<TextView>(R.id.report_dialog_free_response_submit)
        details.setText("a")
        tap(submit)
        assertTrue(reportDialog(home)!!.isAdded)
        assertTrue(server.complaintsAbout(jordan).isEmpty())
        record(home, "report-details-too-short")

        details.setText("Rude messages")
        tap(submit)
        val complaint = await(clockStepMs = 50) { server.complaintsAbout(jordan).singleOrNull() }
        assertNotNull("no report reached the stub", complaint)
        assertEquals(1, complaint!!.reasonId)
        assertEquals("Rude messages", complaint.text)
        assertEquals(null, reportDialog(home))
    }

    @Test
    fun `blocking the dealt member takes them out of the deck`() {
        val home = signIn("block")
        val deck = home.requireViewById<SwiperPager>(R.id.swiper_pager)
        val jordan = deck.currentUser.value!!.id
        scrollTo(cardRows(home)) { it.findViewById<View>(R.id.block)?.takeIf { v -> v.isShown } }!!.performClick()
        val confirm = await(clockStepMs = 50) { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertNotNull("no block confirmation", confirm)
        record(home, "block-confirmation")
        confirm!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Blocked on the stub, the card shows the next member, and the stub deals Jordan no more
        assertEquals("Riley", await(clockStepMs = 50) { deck.currentUser.value?.name?.takeIf { it != "Jordan" } })
        assertEquals(setOf(jordan), server.blockedBy(member))
        assertFalse(jordan in server.deckOf(member))
        record(home, "block-next-card")
    }

    private lateinit var member: String

    /** A member signed in on the stub (as AppLauncherTest signs in) with three others in the deck, and home. */
    private fun signIn(name: String): MainActivity {
        member = server.addMember("5550100")
        listOf("Jordan" to 27, "Riley" to 31, "Casey" to 25).forEachIndexed { i, (first, age) ->
            server.addMember("555010${i + 1}", firstName = first, age = age, gender = 2, genderSeeking = 1,
                photoUrls = (1..3).map { server.photoUrl("${first.lowercase()}-$it") },
                latitude = 40.75 + i * 0.05, longitude = -73.98, essay = ESSAYS.getValue(first))
        }
        val home = signInToHome(server, member, Launcher("member-profile-$name"), gpsFix = true)
        assertEquals("Jordan", await(clockStepMs = 50) { home.requireViewById<SwiperPager>(R.id.swiper_pager).currentUser.value?.name })
        return home
    }

    /** The rows of the card on top (the deck draws the top card's profile as a list). */
    private fun cardRows(home: MainActivity): RecyclerView =
        home.requireViewById<SwiperPager>(R.id.swiper_pager).let { deck -> (0 until deck.childCount).map(deck::getChildAt) }
            .filterIsInstance<RecyclerView>().single()

    /** Scrolls the card row by row, as a member reads down a profile, until [find] sees what it looks for. */
    private fun <T> scrollTo(card: RecyclerView, find: (RecyclerView) -> T?): T? {
        for (position in 0 until card.adapter!!.itemCount) {
            card.scrollToPosition(position)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            find(card)?.let { return it }
        }
        return null
    }

    private fun reportDialog(home: MainActivity): ReportDialogFragment? =
        home.supportFragmentManager.fragments.filterIsInstance<SwiperFragment>().singleOrNull()
            ?.childFragmentManager?.findFragmentByTag(ReportDialogFragment.TAG) as? ReportDialogFragment

    private fun text(view: View, text: String): String? = findShownText(view, text)?.text?.toString()

    /**
     * A finger's tap on [view]: the view, or the first of its parents that takes taps, gets the touch; a view the app
     * has made unclickable takes none (performClick would call its listener anyway).
     */
    private fun tap(view: View) {
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: return
        val x = target.width / 2f
        val y = target.height / 2f
        val time = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        target.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    private fun record(home: MainActivity, name: String) {
        val window = reportDialog(home)?.dialog?.window ?: ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: home.window
        recordScreen(window.decorView.rootView, "target/launcher/member-profile", name)
    }

    private companion object {
        val ESSAYS = mapOf(
            "Jordan" to "Weekend hiker, weekday baker.",
            "Riley" to "Ask me about my record collection.",
            "Casey" to "Looking for a tennis partner.",
        )
    }
}
