package launcher

import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.onboarding.main.view.OnboardingActivity
import com.aa.swipe.onboarding.terms.view.UpdateTermsFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The older onboarding's terms step: with the app's terms updated on the server (GET /api/application/terms), a
 * signed-in member's onboarding starts on the terms update screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyTermsStepTest : AppStubTest() {
    @Test
    fun `a member with the app's terms updated is shown the terms step`() {
        server.publishTerms("App", "2", "Our terms have changed")
        val member = server.addMember("2015550145")
        logIn(server, member)
        grantLocationPermission()
        val launcher = Launcher("legacy-terms")
        val onboarding = launcher.launch() as OnboardingActivity
        waitFor(onboarding) { (onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? UpdateTermsFragment)?.view?.takeIf { it.isShown } }
        launcher.record(onboarding)
    }
}
