package launcher

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.aa.swipe.core.BlkApplication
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
 * Challenges while the server's streaks:Enabled and challenges:Enabled are on: home's launch offers a member who has
 * viewed today's streak the challenge the stub has not seen them start (the challenge-unlocked sheet), which starts it on the stub; closed and
 * confirmed, the member declines it there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChallengesTest : FreshAppStubTest() {
    @Test
    fun `the launch's challenge unlocked sheet starts the member's challenge, and its close declines it`() {
        // The display draws a frame as the clock reaches it (the sheet's spinner would otherwise keep the looper busy)
        ShadowChoreographer.setPaused(true)
        server.featureConfig["streaks:Enabled"] = true
        server.featureConfig["challenges:Enabled"] = true
        server.challenges.offered[1] = "Currently into"
        val member = server.addMember("5553300")
        // The member has viewed today's streak, so the launch has no streaks intro to show first
        server.streaks.viewed(member)
        val home = signInToHome(server, member, Launcher("challenge"))
        val sheet = await(clockStepMs = 50) { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }
        assertNotNull("home's launch shows no challenge", sheet)
        assertEquals("Started", await(clockStepMs = 50) { server.challenges.status(member, 1).takeIf { it == "Started" } })
        // The sheet shown now (the one the launch showed, or a later one of the same challenge)
        var shown: BottomSheetDialog? = null
        val close = await(clockStepMs = 50) {
            shown = (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing }
            shown?.let { d -> semantics(d.window!!.decorView, layOutFirst = true).firstOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config } }
        }
        assertNotNull("the sheet shows no close button (first sheet showing: ${sheet!!.isShowing}, now: $shown)", close)
        recordScreen(shown!!.window!!.decorView, "target/launcher/challenge", "unlocked")
        close!!.performClick()
        val confirm = await(clockStepMs = 50) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("closing asks for no confirmation", confirm)
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Declined", await(clockStepMs = 50) { server.challenges.status(member, 1).takeIf { it == "Declined" } })
        assertNotNull("the sheet stays", await(clockStepMs = 50) { home.takeIf { !shown!!.isShowing } })
    }
}
