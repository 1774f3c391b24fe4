/*
 * Wires TmgHostEconomy and TmgPaymentsRepository to one stub and passes the same economy to both.
 * A purchase confirmed through the payments repository therefore reaches the balance stream the
 * test observes. The config proxy answers only getEconomyConfig, with an empty economy section,
 * and throws for anything else.
 */
package io.wondrous.sns.data

import com.google.gson.JsonParser
import io.reactivex.Observable
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi
import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi
import io.wondrous.sns.data.config.internal.TmgEconomyConfig
import io.wondrous.sns.data.model.SnsIapPurchaseConfirmRequest
import io.wondrous.sns.data.model.SnsIapSaleOrderRequest
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.tmg.config.JsonConfigContainer
import io.wondrous.sns.data.tmg.economy.TmgHostEconomy
import org.junit.After
import org.junit.Test
import stubs.live.LiveStubServer
import java.lang.reflect.Proxy

/** The signed-in user's coin balance through the host economy against the live stub backend: loaded, changed by a purchase, refetched. */
class TmgHostEconomyTest {

    private val backend = LiveStubServer().start()
    private val retrofit = tmgApiRetrofit(backend)
    private val economyConfig = TmgEconomyConfig(JsonConfigContainer(JsonParser.parseString("""{"economy":{}}""")))
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRepository::class.java)) { _, method, _ ->
        if (method.name == "getEconomyConfig") Observable.just(economyConfig) else throw UnsupportedOperationException(method.name)
    } as ConfigRepository
    private val economy = TmgHostEconomy(retrofit.create(TmgEconomyApi::class.java),
        coinsHostAppConfig(), config)
    private val payments = TmgPaymentsRepository(retrofit.create(TmgPaymentsApi::class.java), economy,
        tmgConverter(), config,
        xhdpiDisplayConfig())

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theBalanceIsLoadedChangedByAPurchaseAndRefetched() {
        backend.grantCoins(40)
        // Product p1 has the store sku coins_100 and adds 100 coins.
        backend.addPaymentProduct("p1", "coins_100", 0.99f, "USD", 100)
        val balance = economy.balance.test()
        // Subscribed first and waiting for the loaded 40, so later values come from the purchase
        // and the refetch.
        balance.awaitCount(1)

        // The order is authorized before it is confirmed.
        payments.authorizeOrder("o1", "p1", PaymentType.GOOGLE).blockingFirst()
        payments.confirmPurchase(SnsIapPurchaseConfirmRequest(
            SnsIapSaleOrderRequest("o1", "receipt-id", "receipt", "com.example", PaymentType.GOOGLE), "coins_100", null))
            .test().await().assertComplete()
        // The confirmed sale pushes 40 + 100 = 140.
        balance.awaitCount(2)

        // coins granted on the server side show after a forced update
        backend.grantCoins(10)
        // grantCoins changes only the stub, so the economy must refetch to see 140 + 10 = 150.
        economy.forceUpdate()
        balance.awaitCount(3)
        balance.assertValues(40L, 140L, 150L)
    }
}
