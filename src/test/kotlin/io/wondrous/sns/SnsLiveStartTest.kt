/*
 * Seeds the stub with a second member, her live broadcast, a payment product and a 40-coin
 * balance, starts the module through the shared rule, and checks three uses of its data component.
 * Each call runs on the io scheduler while the test thread blocks on it or on a TestObserver. The
 * balance is subscribed to before the purchase, so it shows both the starting value and the
 * changed one: 40 plus the product's 100 coins gives 140, which the stub must hold as well.
 */
package io.wondrous.sns

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import com.aa.swipe.tmg.domain.SnsLiveProvider
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.model.SnsIapPurchaseConfirmRequest
import io.wondrous.sns.data.model.SnsIapSaleOrderRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

/**
 * The live module started as the app starts it (SnsLiveProvider.createSnsLive: the module's builder with the host's
 * settings, its config naming the stub backend's URLs), then used through the started module's own data component:
 * a profile read, a broadcast on the live feed, the coin balance changed by a purchase.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
class SnsLiveStartTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theStartedModuleReadsProfilesListsBroadcastsAndChangesTheBalance() {
        backend.addMember("meetme:user:2", "Ann")
        backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        backend.addPaymentProduct("p1", "coins_100", 0.99f, "USD", 100)
        backend.grantCoins(40)

        val provider = live.start()
        // start() returns the provider, and isReady must already hold when it returns.
        assertTrue(provider.isReady())
        val data = provider.getSnsLive().getDataComponent()

        assertEquals("Ann", data.profile().getProfile("meetme:user:2").subscribeOn(Schedulers.io()).blockingFirst().firstName)

        // Asks for the first page, from offset "0", with at most 10 items; the only broadcast
        // seeded is Ann's Hiking, so the feed must list exactly that pair.
        val feed = data.video().getTrendingBroadcasts("0", 10, null, null).subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(listOf("Hiking" to "Ann"), feed.items.map { it.video.streamDescription to it.video.userDetails?.firstName })

        val balance = data.economy().balance.subscribeOn(Schedulers.io()).test()
        // Waits for the starting 40 before buying, so the second value can only come from the
        // purchase.
        balance.awaitCount(1)
        // Authorizes order o1 for product p1; the confirmation below names the same order and the
        // coins_100 SKU, which addPaymentProduct paired with 100 coins.
        data.payments().authorizeOrder("o1", "p1", PaymentType.GOOGLE).subscribeOn(Schedulers.io()).blockingFirst()
        data.payments().confirmPurchase(SnsIapPurchaseConfirmRequest(
            SnsIapSaleOrderRequest("o1", "receipt-id", "receipt", "com.example", PaymentType.GOOGLE), "coins_100", null))
            .subscribeOn(Schedulers.io()).test().await().assertComplete()
        // assertValues needs exactly these two values in this order, so an extra balance emission
        // would fail the test.
        balance.awaitCount(2)
        balance.assertValues(40L, 140L)
        assertEquals(140L, backend.coinsOf())
    }
}
