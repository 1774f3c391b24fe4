package launcher

import android.widget.Button
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.app.swipe.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import purchase.PurchaseResult

/**
 * The tier one subscription rate card from the settings' premium button: it lists the stub's premium packages, and
 * buying one goes to Play Billing, which has no store here and ends it unpaid: the card stays and the stub grants no
 * subscription.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionRateCardTest : FreshAppStubTest() {
    @Test
    fun `the premium button opens the tier one card with the stub's packages, and buying one ends unpaid`() {
        server.featureConfig["monetization:Tier1Subscription:Enabled"] = true
        server.featureConfig["monetization:Tier2Subscription:Enabled"] = true
        server.rateCards.addPackage(7, "premium_1m", 1, 29.99f)
        server.rateCards.addPackage(7, "premium_6m", 6, 89.99f)
        val member = server.addMember("5550900")
        val home = signInToHome(server, member, Launcher("subscription-5550900"))
        val settings: SettingsActivity = openSettings(home)

        // The page's animations ask for frames without end: the display draws a frame as the clock reaches it
        ShadowChoreographer.setPaused(true)
        settings.getSettingsBinding().settingsRatecardButtons.premiumBtn.let { it as Button }.performClick()
        val card = open(settings) as RateCardActivity
        val prices = await(clockStepMs = 50) { texts(card).filter { it.startsWith("$") && !it.endsWith("/") }.takeIf { it.size >= 2 } }
        assertNotNull("no packages shown: ${texts(card)}", prices)
        recordActivityScreen(card, "ratecard", "premium-rate-card")

        clickables(card.window.decorView).first { "Continue" in it.text() }.performClick()
        assertNotNull("the purchase did not end", await(clockStepMs = 50) { home.billingClient.purchaseUpdates.value as? PurchaseResult.Failure })
        assertFalse(card.isFinishing)
        assertEquals(0, server.subscriptionType(member))
    }
}
