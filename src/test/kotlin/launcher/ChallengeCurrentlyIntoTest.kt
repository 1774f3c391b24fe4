/*
 * Tests the currently-into capture that the challenge-unlocked sheet opens from home. openCapture
 * readies the stub with streaks and challenges on and challenge 1 offered, signs the member in,
 * and waits for the stub to mark the challenge started. It then taps the sheet's add button and
 * returns the member, home and the capture's view. Each test ends the capture its own way: a
 * confirmed back press must leave the challenge Declined, and a save with one interest chosen must
 * leave it Completed. The second test sets its stub data before calling openCapture.
 */
package launcher

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview.CaptureDordaRiaFragment
import com.aa.swipe.core.BlkApplication
import com.app.swipe.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The challenge-unlocked sheet's add-currently-into: home's swiper opens the currently-into capture for the challenge,
 * whose leave, confirmed, opts the member out of the challenge on the stub, and whose save completes the challenge and
 * shows the challenge-complete sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChallengeCurrentlyIntoTest : FreshAppStubTest() {
    /** Home for a member offered the challenge, its sheet's add-currently-into tapped: the member, home and the capture. */
    private fun openCapture(name: String): Triple<String, MainActivity, View> {
        // Frames are drawn only as the clock steps, so each await below advances the clock rather
        // than running frames without end.
        ShadowChoreographer.setPaused(true)
        server.featureConfig["streaks:Enabled"] = true
        server.featureConfig["challenges:Enabled"] = true
        // Id 1 is the challenge whose status every assertion in this class reads.
        server.challenges.offered[1] = "Currently into"
        val member = server.addMember("5553310")
        // With today's streak viewed, the launch has no streaks intro to show before the challenge
        // sheet.
        server.streaks.viewed(member)
        val home = signInToHome(server, member, Launcher(name))
        // The sheet's button is looked for only once the stub has the challenge started.
        assertEquals("Started", await(clockStepMs = 50) { server.challenges.status(member, 1).takeIf { it == "Started" } })
        // Each step takes the latest dialog, and only while it shows. Inside that sheet, it picks
        // the first clickable node whose texts hold the button label.
        val add = await(clockStepMs = 50) {
            (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing }?.let { d ->
                semantics(d.window!!.decorView, layOutFirst = true).firstOrNull {
                    SemanticsActions.OnClick in it.config && home.getString(R.string.challenge_unlocked_button) in texts(it)
                }
            }
        }
        assertNotNull("the challenge sheet shows no add-currently-into", add)
        add!!.performClick()
        // The capture is found among home's fragments and counts only once its view exists.
        val capture = await(clockStepMs = 50) { home.supportFragmentManager.fragments.firstOrNull { it is CaptureDordaRiaFragment }?.view }
        assertNotNull("home opens no currently-into capture", capture)
        // The challenge's own copy on screen shows that this capture was opened for the challenge.
        assertNotNull("the capture is not the challenge's", findShownText(capture!!, home.getString(R.string.current_interests_copy_challenge)))
        return Triple(member, home, capture)
    }

    @Test
    fun `the challenge sheet's add opens the currently-into capture, whose confirmed leave declines the challenge`() {
        val (member, home, capture) = openCapture("challenge-into")
        recordScreen(capture, "target/launcher/challenge-into", "capture")
        // Backing out of the challenge's capture asks for confirmation before it leaves.
        home.onBackPressedDispatcher.onBackPressed()
        val confirm = await(clockStepMs = 50) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("leaving the challenge's capture asks for no confirmation", confirm)
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Declined", await(clockStepMs = 50) { server.challenges.status(member, 1).takeIf { it == "Declined" } })
        // The await yields home only once no capture fragment is left.
        assertNotNull("the capture stays", await(clockStepMs = 50) { home.takeIf { it.supportFragmentManager.fragments.none { f -> f is CaptureDordaRiaFragment } } })
    }

    @Test
    fun `the capture's save completes the challenge and shows the challenge-complete sheet`() {
        // With a minimum of 1, a single chosen interest is enough for the challenge; reward 2 is
        // what challenge 1 grants.
        server.featureConfig["challenges:DordaRiaMinimumRequired"] = 1
        server.challenges.rewards[1] = 2
        // Category 7 is shown as Music, and the interest jazz belongs to it under the name Jazz.
        server.dordaRia.categories[7] = "Music"
        server.dordaRia.interests["jazz"] = 7 to "Jazz"
        val (member, home, capture) = openCapture("challenge-complete")
        val music = await(clockStepMs = 50) { findShownText(capture, "Music") }
        assertNotNull("the capture shows no categories", music)
        // Walks up from the Music text to the view that is the list's direct child, and clicks
        // that row rather than the text.
        generateSequence<View>(music) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val jazz = await(clockStepMs = 50) { findShownText(home.window.decorView, "Jazz") }
        assertNotNull("the category suggests no interests", jazz)
        jazz!!.performClick()
        // The continue button is awaited until it is both shown and enabled.
        val save = await(clockStepMs = 50) { capture.findViewById<View>(R.id.dorda_ria_continue_button)?.takeIf { it.isShown && it.isEnabled } }
        assertNotNull("the capture's continue stays off with the interest chosen", save)
        save!!.performClick()
        assertEquals("Completed", await(clockStepMs = 50) { server.challenges.status(member, 1).takeIf { it == "Completed" } })
        // The stub keeps the interest by its display name.
        assertEquals(listOf("Jazz"), server.dordaRia.currentlyInto(member))
        // The complete sheet is searched for among all dialogs still showing, matched by its
        // got-it text, not just the latest dialog.
        val sheet = await(clockStepMs = 50) {
            ShadowDialog.getShownDialogs().filter { it.isShowing }.firstOrNull { d ->
                semantics(d.window!!.decorView, layOutFirst = true).any { home.getString(R.string.txt_button_cool_got_it) in texts(it) }
            }
        }
        assertNotNull("no challenge-complete sheet with the challenge's reward", sheet)
        idle(1000)
        recordScreen(sheet!!.window!!.decorView, "target/launcher/challenge-complete", "sheet")
    }
}
