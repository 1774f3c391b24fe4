package launcher

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.aa.swipe.spotlight.main.view.LearnMoreFragment
import com.aa.swipe.spotlight.main.view.SpotlightFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The spotlight from the signed-in home: with the server's flag on, home's spotlight item shows the spotlight tab
 * (SpotlightFragment), which lists the stub's standouts (the popular members of the member's deck). A card's prompt sends
 * a super like, which reaches the stub; with no super like left it opens the super-like rate card and sends nothing. The
 * header's info button opens the learn-more page (LearnMoreFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpotlightTabTest : FreshAppStubTest() {
    @Test
    fun `the spotlight lists the standouts, a card's super like reaches the stub, and with none left the rate card opens`() {
        // The app reads its spotlight switch (SpotlightBadgeManager.isSpotlightFeatureEnabled) from this configuration value
        server.featureConfig["seeWhoLikedYou:RedesignBanner:Enabled"] = true
        server.prompts[5] = "My perfect Sunday"
        val member = server.addMember("5550800")
        val jordan = server.addMember("55508001", firstName = "Jordan", gender = 2, genderSeeking = 1, popular = true)
        val sam = server.addMember("55508002", firstName = "Sam", gender = 2, genderSeeking = 1, popular = true)
        server.addMember("55508003", firstName = "Riley", gender = 2, genderSeeking = 1)
        listOf(jordan, sam).forEach { server.answerPrompt(it, 5, "A long walk") }
        server.grantSuperLikes(member, 1)
        val home = signInToHome(server, member, Launcher("spotlight-$member"), gpsFix = true)

        val tab = openHomeTab<SpotlightFragment>(home, R.id.navSwipe, "spotlight", "spotlight tab")
        assertEquals(listOf("Jordan", "Sam"), await(clockStepMs = 100) { names(tab).takeIf { it.size == 2 } })
        recordActivityScreen(home, "spotlight", "standouts")

        // The shown card's prompt sends a super like: the stub keeps it, one super like spent, and the card leaves
        prompt(tab).performClick()
        assertEquals("superlike", await(clockStepMs = 100) { server.decision(member, jordan) })
        assertEquals(listOf("Sam"), await(clockStepMs = 100) { names(tab).takeIf { it == listOf("Sam") } })
        assertEquals(0, server.superLikes(member))

        // None left: the super-like rate card opens, and nothing reaches the stub
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the super like button's debounce
        prompt(tab).performClick()
        val intent = await(clockStepMs = 100) { shadowOf(home).nextStartedActivity }
        assertEquals(RateCardActivity::class.java.name, intent?.component?.className)
        assertNull(server.decision(member, sam))
    }

    @Test
    fun `the standouts' info button opens the learn-more page`() {
        server.featureConfig["seeWhoLikedYou:RedesignBanner:Enabled"] = true
        val member = server.addMember("5550810")
        server.addMember("55508101", firstName = "Jordan", gender = 2, genderSeeking = 1, popular = true)
        val home = signInToHome(server, member, Launcher("spotlight-learn-more"), gpsFix = true)
        val tab = openHomeTab<SpotlightFragment>(home, R.id.navSwipe, "spotlight", "spotlight tab")
        val info = await(clockStepMs = 100) {
            semantics(tab.requireView(), layOutFirst = true).firstOrNull { "Spotlight Info" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }
        assertNotNull("no info button on the standouts", info)
        info!!.performClick()
        assertNotNull("the learn-more page is not shown", await(clockStepMs = 100) {
            (home.supportFragmentManager.findFragmentByTag("SpotlightLearnMoreFragment") as? LearnMoreFragment)?.view?.takeIf { it.isShown }
        })
    }

    /** The first names on the standouts' cards, in the list's order. */
    private fun names(tab: SpotlightFragment) = semantics(tab.requireView(), layOutFirst = true)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.filter { it in setOf("Jordan", "Sam", "Riley") }

    /** The shown card's prompt (its answer's text), which takes the card's super like. */
    private fun prompt(tab: SpotlightFragment) = await {
        semantics(tab.requireView()).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "A long walk" } == true }
            .minByOrNull { it.boundsInRoot.left }
    }.also { assertNotNull("no card prompt", it) }!!
}
