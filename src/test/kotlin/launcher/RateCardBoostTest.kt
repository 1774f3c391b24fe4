package launcher

import android.app.Activity
import android.app.Application
import android.location.LocationManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import account.model.ConsumableCardType
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.aa.swipe.swiper.view.pager.SwiperPager
import com.aa.swipe.v3.account.presentation.AccountViewModel
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import purchase.PurchaseResult

/**
 * The rate cards and boosts from the signed-in home: a super like with none left opens the super-like rate card, which
 * lists the stub's packages; buying one goes to Play Billing, which has no store here and ends it unpaid: the card
 * stays and the stub grants nothing. A boost the stub grants shows on the account screen (home's profile item) as
 * running, with its time left; the account's boost card opens the boost rate card, whose purchase ends the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RateCardBoostTest : FreshAppStubTest() {
    @Test
    fun `the super like rate card lists the stub's packages, and buying one ends unpaid and grants nothing`() {
        server.rateCards.addPackage(10, "superlikes_5", 5, 9.99f)
        server.rateCards.addPackage(10, "superlikes_15", 15, 19.99f)
        val (home, member) = signIn("5550600")
        val pad = await(clockStepMs = 50) { clickables(home.requireViewById(R.id.game_pad)).sortedBy { it.boundsInRoot.left }.takeIf { it.size >= 3 } }
        pad!![1].performClick()
        val card = open(home) as RateCardActivity
        val prices = await(clockStepMs = 50) { texts(card).filter { it.startsWith("$") && !it.endsWith("/") }.takeIf { it.size == 2 } }
        assertEquals(listOf("$9.99", "$19.99"), prices)
        record(card, "super-like-rate-card")

        assertNull(home.billingClient.purchaseUpdates.value)
        clickables(card.window.decorView).single { "Continue" in it.text() }.performClick()
        assertNotNull("the purchase did not end", await(clockStepMs = 50) { home.billingClient.purchaseUpdates.value as? PurchaseResult.Failure })
        assertFalse(card.isFinishing)
        assertEquals(0, server.superLikes(member))
        assertEquals(0, server.subscriptionType(member))
    }

    @Test
    fun `a boost the stub grants shows on the account as active with its time left, and buying another ends unpaid`() {
        server.featureConfig["monetization:Boost:Enabled"] = true
        server.rateCards.addPackage(8, "boost_1", 1, 3.99f)
        server.rateCards.addPackage(8, "boost_5", 5, 14.99f)
        val (home, member) = signIn("5550700") { server.grantBoost(it, 30) }
        val fragment = openAccountScreen(home, clockStepMs = 50)
        // The account's boost card shows the running boost's progress ring: the time left of its 30 minutes
        val account = ViewModelProvider(fragment)[AccountViewModel::class.java]
        val boost = await(clockStepMs = 50) { account.state.value.boostProgress }
        assertNotNull("no active boost on the account", boost)
        assertEquals(30 * 60_000L, boost!!.totalMillis)
        assertTrue(boost.remainingMillis in 29 * 60_000L..30 * 60_000L)
        record(home, "account-boost-active")

        val boostCard = account.state.value.consumableCards.single { it.type == ConsumableCardType.Boost }
        clickables(fragment.requireView()).first { it.text() == boostCard.title }.performClick()
        val card = open(home) as RateCardActivity
        val prices = await(clockStepMs = 50) { texts(card).filter { it.startsWith("$") && !it.endsWith("/") }.takeIf { it.size == 2 } }
        assertEquals(listOf("$3.99", "$14.99"), prices)
        record(card, "boost-rate-card")
        clickables(card.window.decorView).single { "Continue" in it.text() }.performClick()
        assertNotNull("the purchase did not end", await(clockStepMs = 50) { home.billingClient.purchaseUpdates.value as? PurchaseResult.Failure })
        assertFalse(card.isFinishing)
        assertEquals(0, server.boosts(member))
    }

    /** A member signed in on the stub with one other for the deck, on a device with location on: home and the member's id. */
    private fun signIn(phoneNumber: String, setUp: (String) -> Unit = {}): Pair<MainActivity, String> {
        val member = server.addMember(phoneNumber)
        setUp(member)
        server.addMember("${phoneNumber}1", firstName = "Jordan", age = 27, gender = 2, genderSeeking = 1,
            photoUrls = listOf(server.photoUrl("jordan")), latitude = 40.75, longitude = -73.98)
        shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val home = signInToHome(server, member, Launcher("ratecard-$phoneNumber"), gpsFix = true)
        await(clockStepMs = 50) { home.findViewById<SwiperPager>(R.id.swiper_pager)?.currentUser?.value }
        return home to member
    }

    private fun record(activity: Activity, name: String) = recordActivityScreen(activity, "ratecard", name)
}
