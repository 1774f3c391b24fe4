/*
 * Runs one Robolectric test on a fresh app against the stub. It seeds a member whose streak the
 * stub keeps, signs in to home, waits for the streaks intro fragment, taps its first clickable
 * Compose node and waits for the fragment to leave. The choreographer is paused, so frames are
 * drawn only as the waits step the clock.
 */
package launcher

import androidx.compose.ui.semantics.SemanticsActions
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.streaks.interstitial.view.StreaksInterstitialFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.LocalDate

/**
 * The streaks' daily intro while the server's streaks:Enabled is on: home's launch shows it to a member whose streak
 * the stub keeps (they opened the app yesterday), and its claim closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreaksIntroTest : FreshAppStubTest() {
    @Test
    fun `a member on a streak gets the streaks intro at home's launch, and its claim closes it`() {
        ShadowChoreographer.setPaused(true)
        server.featureConfig["streaks:Enabled"] = true
        val member = server.addMember("5553400")
        // The open is dated the day before the run (the 9th for a run on the 10th), so the streak
        // is one day old at launch.
        server.streaks.opened(member, LocalDate.now().minusDays(1))
        val home = signInToHome(server, member, Launcher("streaks"))
        val intro = await(clockStepMs = 50) { home.supportFragmentManager.fragments.firstOrNull { it is StreaksInterstitialFragment }?.view }
        assertNotNull("home's launch shows no streaks intro", intro)
        // The claim is taken as the first node with a click action, whatever its text.
        val claim = await(clockStepMs = 50) { semantics(intro!!, layOutFirst = true).firstOrNull { SemanticsActions.OnClick in it.config } }
        assertNotNull("the intro shows no claim button", claim)
        recordScreen(intro!!, "target/launcher/streaks", "intro")
        claim!!.performClick()
        // The lambda yields home only once no StreaksInterstitialFragment is left, so it stays
        // null and the wait goes on until the intro is gone.
        assertNotNull("the intro stays", await(clockStepMs = 50) {
            home.takeIf { it.supportFragmentManager.fragments.none { f -> f is StreaksInterstitialFragment } }
        })
    }
}
