package launcher

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.v3.discovery.presentation.DiscoveryMatchedActivity
import com.aa.swipe.v25.wrapper.discovery.DiscoveryWrapperFragment
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The Phoenix discovery deck (the server's phoenix:Phase1:Enabled on, its card layout 4 named and served in the
 * configuration settings): home shows the first member's card, whose pass (scrolled down to the decisions) reaches the
 * stub and brings the next member's card; that member liked first, so its like reaches the stub and starts the match screen
 * (DiscoveryMatchedActivity), which shows the match and closes on keep swiping; the next match's message goes to the member.
 * One test: in a second test of the same JVM the deck's Compose content no longer recomposes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoenixDeckTest : FreshAppStubTest() {
    @Test
    fun `a pass brings the next card, whose like of a member who liked first opens the match screen`() {
        server.featureConfig["phoenix:Phase1:Enabled"] = true
        server.featureConfig["profileLayout:Config:Layout:Social"] = 4
        server.profileLayouts[4] = listOf("ProfileHeader", "Photo", "ShareReportBlock")
        val member = server.addMember("5552900", photoUrls = listOf(server.photoUrl("me")))
        val (jordan, riley, casey) = listOf("Jordan", "Riley", "Casey").mapIndexed { i, name ->
            server.addMember("555290${i + 1}", firstName = name, age = 27 + i, gender = 2, genderSeeking = 1,
                photoUrls = listOf(server.photoUrl(name.lowercase())), latitude = 40.75 + i * 0.05, longitude = -73.98)
        }
        server.like(riley, member)
        server.like(casey, member)
        val home = signInToHome(server, member, Launcher("phoenix-deck"), gpsFix = true)
        val deck = await { (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? DiscoveryWrapperFragment)?.view }
        assertNotNull("home does not show the discovery deck", deck)
        assertNotNull("the first card does not show", card(deck!!, "Jordan"))
        recordActivityScreen(home, "phoenix-deck", "card")

        decide(deck, deck.context.getString(R.string.pass))
        assertEquals("dislike", await { server.decision(member, jordan) })
        assertNotNull("the next card does not show", card(deck, "Riley"))

        // Riley's match: the match screen shows the match and keep swiping closes it
        val first = likeAndOpenMatch(home, deck, riley)
        assertEquals("like", server.decision(member, riley))
        assertNotNull("the match screen does not show the match", await { nodes(first).firstOrNull { text(it) == first.getString(R.string.match_both_interested) } })
        assertNotNull(nodes(first).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "Matched Photo" })
        recordActivityScreen(first, "phoenix-deck", "match")
        click(first, first.getString(R.string.keep_swiping))
        assertTrue("keep swiping did not close the match screen", await { first.isFinishing.takeIf { it } } == true)

        // Casey's match: a message from the match screen goes to Casey and closes it
        assertNotNull("the next card does not show", card(deck, "Casey"))
        val second = likeAndOpenMatch(home, deck, casey)
        val field = await { nodes(second).firstOrNull { SemanticsActions.SetText in it.config } }!!
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Hi Casey!"))
        click(second, second.getString(R.string.CTA_send))
        assertEquals(listOf("Hi Casey!"), await { server.messagesFrom(member, casey).takeIf { it.isNotEmpty() } })
        assertNotNull(await { server.viewedAt(member, casey) })
        assertTrue("the match screen did not close", await { second.isFinishing.takeIf { it } } == true)
    }

    /** The card's like, then the match screen the deck starts for [userId]. */
    private fun likeAndOpenMatch(home: MainActivity, deck: View, userId: String): DiscoveryMatchedActivity {
        decide(deck, deck.context.getString(R.string.like))
        val match = await(clockStepMs = 100) { shadowOf(home).nextStartedActivity }
        assertEquals(DiscoveryMatchedActivity::class.java.name, match?.component?.className)
        assertEquals(userId, match!!.getStringExtra("com.aa.swipe.v3.discovery.presentation.extra.USER_ID"))
        return Robolectric.buildActivity(DiscoveryMatchedActivity::class.java, match).setup().get()
    }

    private fun nodes(activity: DiscoveryMatchedActivity) = semantics(activity.requireViewById<View>(android.R.id.content), layOutFirst = true)

    /** Clicks the button that shows [label] (its text is merged into the clickable node). */
    private fun click(activity: DiscoveryMatchedActivity, label: String) = await {
        nodes(activity).firstOrNull { SemanticsActions.OnClick in it.config && text(it) == label }
    }!!.performClick()

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()

    /** The top card, once it shows [name]. */
    private fun card(deck: View, name: String) = await(clockStepMs = 100) { semantics(deck, layOutFirst = true).firstOrNull { text(it) == name } }

    /** The card scrolled down to its decisions, then the one reading [label] tapped. */
    private fun decide(deck: View, label: String) {
        val button = await(clockStepMs = 100) {
            val nodes = semantics(deck, layOutFirst = true)
            nodes.firstOrNull { text(it) == label && SemanticsActions.OnClick in it.config }
                ?: null.also { nodes.filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f) } }
        }
        assertNotNull("no $label button on the card", button)
        button!!.performClick()
    }
}
