/*
 * Checks on Robolectric, against the stub server, that a rewind after a pass undoes it. With the
 * phoenix flag on and one rewind granted, the member passes the first candidate and sees the
 * rewind enabled. Tapping it brings the passed card back, and the stub drops the dislike. Control
 * runs as a chain of polled waits, each finding a Compose semantics node in the deck fragment's
 * view before clicking it. The screen after the rewind is recorded under the phoenix-rewind name.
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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The Phoenix deck's rewind (the server's phoenix:Phase1:Enabled on): a pass turns the action bar's rewind on, and the
 * rewind takes the pass back on the stub (one of the member's rewinds spent) and brings the passed member's card back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoenixRewindTest : FreshAppStubTest() {
    @Test
    fun `a pass's rewind takes it back and brings the card back`() {
        server.featureConfig["phoenix:Phase1:Enabled"] = true
        server.featureConfig["profileLayout:Config:Layout:Social"] = 4
        server.profileLayouts[4] = listOf("ProfileHeader", "Photo", "ShareReportBlock")
        val member = server.addMember("5553100", photoUrls = listOf(server.photoUrl("me")))
        // This single granted rewind is what lets the stub accept the rewind, in contrast to the
        // refused-rewind test, which grants none.
        server.grantRewinds(member, 1)
        val (jordan, _) = listOf("Jordan", "Riley").mapIndexed { i, name ->
            server.addMember("555310${i + 1}", firstName = name, age = 27 + i, gender = 2, genderSeeking = 1,
                photoUrls = listOf(server.photoUrl(name.lowercase())), latitude = 40.75 + i * 0.05, longitude = -73.98)
        }
        val home = signInToHome(server, member, Launcher("phoenix-rewind"), gpsFix = true)
        // The deck is the DiscoveryWrapperFragment under MainActivity's current-fragment tag, and
        // await repeats until its view exists.
        val deck = await { (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? DiscoveryWrapperFragment)?.view }!!
        assertNotNull("the first card does not show", card(deck, "Jordan"))

        val pass = await(clockStepMs = 100) {
            val nodes = semantics(deck, layOutFirst = true)
            // When no clickable pass node is found yet, every scrollable node is scrolled down by
            // 2000 px and null is returned, so the next poll sees the moved content.
            nodes.firstOrNull { text(it) == deck.context.getString(R.string.pass) && SemanticsActions.OnClick in it.config }
                ?: null.also { nodes.filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f) } }
        }!!
        pass.performClick()
        assertEquals("dislike", await { server.decision(member, jordan) })
        assertNotNull("the next card does not show", card(deck, "Riley"))

        // The rewind is matched by its content description and must be clickable without the
        // Disabled property, so this wait ends only once the pass has turned it on.
        val rewind = await(clockStepMs = 100) {
            semantics(deck, layOutFirst = true).firstOrNull {
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "Rewind" &&
                    SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config
            }
        }
        assertNotNull("the pass does not turn the rewind on", rewind)
        rewind!!.performClick()
        // The first card showing again is the visible sign that the rewind took effect in the
        // deck.
        assertNotNull("the passed card does not come back", card(deck, "Jordan"))
        recordActivityScreen(home, "phoenix-rewind", "rewound")
        // After the rewind, the stub holds no decision for this member and candidate, so decision
        // returns null.
        assertNull("the pass is still on the stub", server.decision(member, jordan))
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()

    private fun card(deck: View, name: String) = await(clockStepMs = 100) { semantics(deck, layOutFirst = true).firstOrNull { text(it) == name } }
}
