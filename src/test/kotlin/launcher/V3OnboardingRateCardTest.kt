package launcher

import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.ratecard.ui.RateCardActivity
import launcher.V3OnboardingTest.Companion.node
import launcher.V3OnboardingTest.Companion.onboard
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The v3 onboarding's end with the server's post-onboarding rate card at its default (on): after the last step (as in
 * [V3OnboardingTest]) the screen shows the rate card primer with the stub's subscription cards; its plans open the rate
 * card, and its free way goes on to home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class V3OnboardingRateCardTest : AppStubTest() {
    companion object {
        @JvmStatic
        @BeforeClass
        fun setUpServer() {
            V3OnboardingTest.setUpServer()
            server.featureConfig.remove("onboarding:PostOnboardingRateCardInterstitial:Enabled")
            server.rateCards.addTagline(6, "Experience the best", "Become Elite", mapOf("UnlimitedLikes" to 54))
            server.rateCards.addTagline(19, "Ultimate experience", "Unlock Platinum", mapOf("UnlimitedLikes" to 54, "Rewind" to 48))
        }
    }

    @Test
    fun `after the last step the rate card primer shows, its plans open the rate card and its free way goes home`() {
        val launcher = Launcher("v3-onboarding-rate-card")
        val onboarding = onboard(launcher, "2015550124")
        val plans = waitFor(onboarding) { node(onboarding, onboarding.getString(R.string.title_ratecard_primer_package_tag)) }
        launcher.record(onboarding)
        plans.performClick()
        val rateCard = waitFor(onboarding) { shadowOf(onboarding).nextStartedActivity }
        assertEquals(RateCardActivity::class.java.name, rateCard.component!!.className)
        node(onboarding, onboarding.getString(R.string.module_swipe_title_continue_with_free_version))!!.performClick()
        val home = waitFor(onboarding) { shadowOf(onboarding).nextStartedActivity }
        assertEquals(com.aa.swipe.v3.MainActivity::class.java.name, home.component!!.className)
    }
}
