package launcher

import android.view.View
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.onboarding.consent.view.ConsentPromptFragment
import com.aa.swipe.onboarding.location.CaptureLocationFragment
import com.aa.swipe.onboarding.main.view.OnboardingActivity
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The older onboarding's consent step: with the server's consent management on, a signed-in member whose profile asks
 * for the consent prompt gets it; accepting sends every consent (POST .../privacy/consent/all/accept), the stub records
 * the member's answer and the flow goes on to the location step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyConsentStepTest : AppStubTest() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun enableConsentManagement() {
            server.featureConfig["consentManagementEnabled"] = true
        }
    }

    @Test
    fun `a member asked for consent accepts it, recorded on the stub, and goes on to the location step`() {
        val member = server.addMember("2015550143", shouldPresentCmp = true)
        logIn(server, member)
        grantLocationPermission()
        val launcher = Launcher("legacy-consent")
        val onboarding = launcher.launch() as OnboardingActivity
        val consent = waitFor(onboarding) { onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? ConsentPromptFragment }
        idle(500)
        launcher.record(onboarding)

        consent.requireView().findViewById<View>(R.id.consent_prompt_accept_button)!!.performClick()
        waitFor(onboarding) { (onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureLocationFragment)?.view?.takeIf { it.isShown } }
        assertFalse(server.presentsCmp(member))
    }
}
