package launcher

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import com.aa.swipe.R
import com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview.CaptureDordaRiaFragment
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
 * The challenge-unlocked sheet's add-currently-into: home's swiper opens the currently-into capture for the challenge,
 * whose leave, confirmed, opts the member out of the challenge on the stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChallengeCurrentlyIntoTest : FreshAppStubTest() {
    @Test
    fun `the challenge sheet's add opens the currently-into capture, whose confirmed leave declines the challenge`() {
        ShadowChoreographer.setPaused(true)
        server.featureConfig["streaks:Enabled"] = true
        server.featureConfig["challenges:Enabled"] = true
        server.challenges.offered[1] = "Currently into"
        val member = server.addMember("5553310")
        server.streaks.viewed(member)
        val home = signInToHome(server, member, Launcher("challenge-into"))
        assertEquals("Started", await(clockStepMs = 50) { server.challenges.status(member, 1).takeIf { it == "Started" } })
        val add = await(clockStepMs = 50) {
            (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing }?.let { d ->
                semantics(d.window!!.decorView, layOutFirst = true).firstOrNull {
                    SemanticsActions.OnClick in it.config && home.getString(R.string.challenge_unlocked_button) in texts(it)
                }
            }
        }
        assertNotNull("the challenge sheet shows no add-currently-into", add)
        add!!.performClick()
        val capture = await(clockStepMs = 50) { home.supportFragmentManager.fragments.firstOrNull { it is CaptureDordaRiaFragment }?.view }
        assertNotNull("home opens no currently-into capture", capture)
        assertNotNull("the capture is not the challenge's", findShownText(capture!!, home.getString(R.string.current_interests_copy_challenge)))
        recordScreen(capture, "target/launcher/challenge-into", "capture")
        home.onBackPressedDispatcher.onBackPressed()
        val confirm = await(clockStepMs = 50) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("leaving the challenge's capture asks for no confirmation", confirm)
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Declined", await(clockStepMs = 50) { server.challenges.status(member, 1).takeIf { it == "Declined" } })
        assertNotNull("the capture stays", await(clockStepMs = 50) { home.takeIf { it.supportFragmentManager.fragments.none { f -> f is CaptureDordaRiaFragment } } })
    }
}
