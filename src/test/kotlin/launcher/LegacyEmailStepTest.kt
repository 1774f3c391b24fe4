package launcher

import android.view.View
import android.widget.EditText
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.onboarding.email.view.CaptureEmailFragment
import com.aa.swipe.onboarding.location.CaptureLocationFragment
import com.aa.swipe.onboarding.main.view.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The older onboarding's email step: a signed-in member without an email, in the email recovery A/B test (id 426),
 * gets the step; an address without "@" is refused on the device, a real one is saved (POST /api/user/email) and,
 * once the marketing question is answered (sent to the stub: POST /api/application/config/crm/email), the flow goes on
 * to the location step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyEmailStepTest : AppStubTest() {
    @Test
    fun `a member without an email gives one, saved on the stub, and goes on to the location step`() {
        server.addAbTest("EmailRecovery", "Test - Gather Email from Existing Members (PMSWIPE-2745)", id = 426)
        val member = server.addMember("2015550144", email = null)
        logIn(server, member)
        grantLocationPermission()
        val launcher = Launcher("legacy-email")
        val onboarding = launcher.launch() as OnboardingActivity
        val email = waitFor(onboarding) { onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureEmailFragment }
        idle(500)
        launcher.record(onboarding)

        // An address without "@" is refused before anything is sent
        val view = email.requireView()
        view.findViewById<EditText>(R.id.email)!!.setText("sam.example.com")
        view.findViewById<View>(R.id.emailContinueBtn)!!.performClick()
        idle(1500)
        assertNull(server.emailOf(member))
        view.findViewById<EditText>(R.id.email)!!.setText("sam@example.com")
        view.findViewById<View>(R.id.emailContinueBtn)!!.performClick()

        val dialog = waitFor(onboarding) { ShadowDialog.getLatestDialog() as? android.app.AlertDialog }
        assertEquals("sam@example.com", server.emailOf(member))
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(true, waitFor(onboarding) { server.emailConsentOf(member, 6) })
        waitFor(onboarding) { (onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureLocationFragment)?.view?.takeIf { it.isShown } }
    }
}
