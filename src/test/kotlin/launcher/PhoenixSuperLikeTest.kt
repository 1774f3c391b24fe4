package launcher

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.aa.swipe.v25.wrapper.discovery.DiscoveryWrapperFragment
import com.aa.swipe.v3.discovery.presentation.view.messagemodal.SuperLikeUpsellWrapperFragment
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryViewModel
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The Phoenix deck's super like (the server's phoenix:Phase1:Enabled on): a popular member's like opens the super-like
 * upsell, whose super like with one left reaches the stub and spends it; with none left it opens the super-like rate
 * card and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoenixSuperLikeTest : FreshAppStubTest() {
    @Test
    fun `the upsell's super like reaches the stub, and with none left opens the rate card`() {
        server.featureConfig["phoenix:Phase1:Enabled"] = true
        server.featureConfig["profileLayout:Config:Layout:Social"] = 4
        server.profileLayouts[4] = listOf("ProfileHeader", "Photo", "ShareReportBlock")
        server.featureConfig["monetization:LikesPlus:Enabled"] = true
        server.featureConfig["popularUsers:OnUnpaidLike:Popups"] = List(2) { mapOf("rateCardType" to 10) }
        val member = server.addMember("5553200", photoUrls = listOf(server.photoUrl("me")))
        server.grantSuperLikes(member, 1)
        val (jordan, riley) = listOf("Jordan", "Riley").mapIndexed { i, name ->
            server.addMember("555320${i + 1}", firstName = name, age = 27 + i, gender = 2, genderSeeking = 1,
                photoUrls = listOf(server.photoUrl(name.lowercase())), latitude = 40.75 + i * 0.05, longitude = -73.98, popular = true)
        }
        val home = signInToHome(server, member, Launcher("phoenix-superlike"), gpsFix = true)
        val deck = await { (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? DiscoveryWrapperFragment)?.view }!!

        // A popular member's like opens the upsell; its super like spends the member's one super like
        assertNotNull("the first card does not show", card(deck, "Jordan"))
        upsellAfterLike(home, deck).performClick()
        assertEquals("superlike", await { server.decision(member, jordan) })
        assertEquals(0, server.superLikes(member))
        assertNotNull("the next card does not show", card(deck, "Riley"))
        // The deck takes its next decision once the first has come back from the stub with the refreshed balance
        val deckFragment = home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG)!!
        await(clockStepMs = 100) { ViewModelProvider(deckFragment)[DiscoveryViewModel::class.java].state.value.takeIf { !it.isProcessingDecision } }

        // None left: the super-like rate card opens and nothing reaches the stub
        upsellAfterLike(home, deck).performClick()
        val intent = await(clockStepMs = 100) { shadowOf(home).nextStartedActivity }
        assertEquals(RateCardActivity::class.java.name, intent?.component?.className)
        assertNull(server.decision(member, riley))
    }

    /** The card's like, then the super like of the upsell it opens. */
    private fun upsellAfterLike(home: MainActivity, deck: View): SemanticsNode {
        val shown = home.supportFragmentManager.fragments.filterIsInstance<SuperLikeUpsellWrapperFragment>().size
        val like = await(clockStepMs = 100) {
            val nodes = semantics(deck, layOutFirst = true)
            nodes.firstOrNull { text(it) == deck.context.getString(R.string.like) && SemanticsActions.OnClick in it.config }
                ?: null.also { nodes.filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f) } }
        }!!
        like.performClick()
        val upsell = await(clockStepMs = 100) {
            home.supportFragmentManager.fragments.filterIsInstance<SuperLikeUpsellWrapperFragment>().drop(shown).firstOrNull()?.view
        }
        assertNotNull("no super-like upsell", upsell)
        recordActivityScreen(home, "phoenix-superlike", "upsell")
        val label = home.getString(R.string.super_like_modal_send_super_like)
        return await(clockStepMs = 100) {
            semantics(upsell!!, layOutFirst = true).firstOrNull { text(it) == label && SemanticsActions.OnClick in it.config }
        }.also { assertNotNull("no super like on the upsell", it) }!!
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()

    private fun card(deck: View, name: String) = await(clockStepMs = 100) { semantics(deck, layOutFirst = true).firstOrNull { text(it) == name } }
}
