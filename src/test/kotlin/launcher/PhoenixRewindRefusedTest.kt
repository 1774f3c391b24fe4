/*
 * Drives the app on Robolectric against the stub server to check that a rewind is refused when the
 * member has none left. The test turns the phoenix flag on, adds the signed-in member and two
 * candidates, and passes the first card. It then taps the rewind that the pass turned on. No
 * rewinds are granted, so the stub keeps the dislike, the second card stays shown and the rewind
 * ends up disabled. The private helpers find Compose semantics nodes by their joined text, polling
 * with a 100 ms clock step.
 */
package launcher

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.v25.wrapper.discovery.DiscoveryWrapperFragment
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Phoenix deck's rewind of a member with no rewinds left: the stub refuses it, the pass stays and the rewind turns off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoenixRewindRefusedTest : FreshAppStubTest() {
    @Test
    fun `a rewind the server refuses leaves the pass and turns the rewind off`() {
        server.featureConfig["phoenix:Phase1:Enabled"] = true
        // The social profile layout points at id 4, and the next line gives that id its three
        // blocks.
        server.featureConfig["profileLayout:Config:Layout:Social"] = 4
        server.profileLayouts[4] = listOf("ProfileHeader", "Photo", "ShareReportBlock")
        // No grantRewinds call follows for this member, so the member holds no rewinds when the
        // rewind is tapped.
        val member = server.addMember("5553200", photoUrls = listOf(server.photoUrl("me")))
        // Two candidates are added: ids end in 1 and 2, ages are 27 and 28, and latitudes are
        // 40.75 and 40.80. Only the first is kept, because the decision checks concern that
        // candidate alone.
        val (jordan, _) = listOf("Jordan", "Riley").mapIndexed { i, name ->
            server.addMember("555320${i + 1}", firstName = name, age = 27 + i, gender = 2, genderSeeking = 1,
                photoUrls = listOf(server.photoUrl(name.lowercase())), latitude = 40.75 + i * 0.05, longitude = -73.98)
        }
        val home = signInToHome(server, member, Launcher("phoenix-rewind-refused"), gpsFix = true)
        val deck = await { (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? DiscoveryWrapperFragment)?.view }!!
        assertNotNull("the first card does not show", card(deck, "Jordan"))

        // The pass button can lie below the visible card. Each poll that misses it scrolls every
        // scrollable node by 2000 px and returns null, so await tries again after the next clock
        // step.
        val pass = await(clockStepMs = 100) {
            val nodes = semantics(deck, layOutFirst = true)
            nodes.firstOrNull { text(it) == deck.context.getString(R.string.pass) && SemanticsActions.OnClick in it.config }
                ?: null.also { nodes.filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f) } }
        }!!
        pass.performClick()
        // The stub stores the pass as a dislike from the member on the first candidate.
        assertEquals("dislike", await { server.decision(member, jordan) })
        assertNotNull("the next card does not show", card(deck, "Riley"))

        val rewind = await(clockStepMs = 100) {
            semantics(deck, layOutFirst = true).firstOrNull {
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "Rewind" &&
                    SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config
            }
        }
        assertNotNull("the pass does not turn the rewind on", rewind)
        // After the refusal, the wait below matches the same button by content description, now
        // carrying the Disabled property.
        rewind!!.performClick()
        assertNotNull("the rewind stays on", await(clockStepMs = 100) {
            semantics(deck, layOutFirst = true).firstOrNull {
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "Rewind" && SemanticsProperties.Disabled in it.config
            }
        })
        // This is read directly rather than through await, because the refused rewind must leave
        // the stored dislike in place.
        assertEquals("dislike", server.decision(member, jordan))
        assertNotNull("the next card does not stay", card(deck, "Riley"))
    }

    /**
     * A node's text can come in several pieces, which are joined with the default separator so
     * that one equality check works.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()

    /**
     * Polls the deck's laid-out semantics until some node's whole text equals the given name.
     */
    private fun card(deck: View, name: String) = await(clockStepMs = 100) { semantics(deck, layOutFirst = true).firstOrNull { text(it) == name } }
}
