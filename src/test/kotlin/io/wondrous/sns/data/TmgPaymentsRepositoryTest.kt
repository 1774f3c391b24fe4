/*
 * Runs the payments repository against the stub with an economy object that records every
 * updateBalance into balances and whose balance stream never emits. The test therefore checks
 * exactly what the repository pushes. The economy config sets an assets base URL, so product image
 * URLs can be checked against it. The config proxy answers only getEconomyConfig.
 */
package io.wondrous.sns.data

import com.google.gson.JsonParser
import io.reactivex.Observable
import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi
import io.wondrous.sns.data.config.internal.TmgEconomyConfig
import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.model.SnsIapPurchaseConfirmRequest
import io.wondrous.sns.data.model.SnsIapSaleOrderRequest
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.tmg.config.JsonConfigContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.live.LiveStubServer
import java.lang.reflect.Proxy

/** Buying coins through the payments repository against the live stub backend: catalog pages, sale and recovery of an unknown order. */
class TmgPaymentsRepositoryTest {

    private val backend = LiveStubServer().start()
    private val retrofit = tmgApiRetrofit(backend)
    /**
     * Image URLs are this base, then the display config's xhdpi segment, then the product id, as
     * in .../payments/xhdpi/p1.png.
     */
    private val economyConfig = TmgEconomyConfig(JsonConfigContainer(JsonParser.parseString(
        """{"economy":{"payments":{"assetsBaseUrl":"https://assets.example/payments"}}}""")))
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRepository::class.java)) { _, method, _ ->
        if (method.name == "getEconomyConfig") Observable.just(economyConfig) else throw UnsupportedOperationException(method.name)
    } as ConfigRepository
    private val balances = mutableListOf<CurrencyBalance>()
    private val economy = object : SnsHostEconomy {
        override val balance: Observable<Long> = Observable.never()
        override fun onTransaction(amount: Long) = Unit
        // Each balance the repository pushes after a sale is appended here, in order.
        override fun updateBalance(balance: CurrencyBalance) = balances.add(balance)
        override fun forceUpdate() = Unit
    }
    private val repository = TmgPaymentsRepository(
        retrofit.create(TmgPaymentsApi::class.java), economy,
        tmgConverter(), config,
        xhdpiDisplayConfig()
    )

    @After
    fun tearDown() = backend.stop()

    /**
     * Confirms a Google Play order with fixed receipt fields. Only the order id and store sku vary
     * between calls.
     */
    private fun confirm(orderId: String, sku: String) = repository.confirmPurchase(SnsIapPurchaseConfirmRequest(
        SnsIapSaleOrderRequest(orderId, "receipt-id", "receipt", "com.example", PaymentType.GOOGLE), sku, null))

    @Test
    fun coinsAreBoughtAndAnUnknownOrderIsRecovered() {
        backend.addPaymentProduct("p1", "coins_100", 0.99f, "USD", 100)
        backend.addPaymentProduct("p2", "coins_500", 4.99f, "USD", 500)

        // Page size 1 with an empty cursor returns p1 and the cursor "1". Passing "1" on the next
        // call returns p2.
        val first = repository.getPaymentCatalog(PaymentType.GOOGLE, 1, "").blockingFirst()
        assertEquals(listOf("p1") to "1", first.items.map { it.id } to first.cursor)
        assertEquals("https://assets.example/payments/xhdpi/p1.png", first.items[0].productImageUrl)
        assertEquals(listOf("p2"), repository.getPaymentCatalog(PaymentType.GOOGLE, 1, "1").blockingFirst().items.map { it.id })

        // authorized then sold
        repository.authorizeOrder("o1", "p2", PaymentType.GOOGLE).blockingFirst()
        confirm("o1", "coins_500").test().await().assertComplete()
        // From zero, the sold p2 gives 500.
        assertEquals(500L, backend.coinsOf())
        // never authorized: the sale answers 409 and the order is recovered from its store sku
        confirm("o2", "coins_100").test().await().assertComplete()
        // 500 + 100 = 600 once the unknown order is recovered.
        assertEquals(600L, backend.coinsOf())
        // Both confirms push a balance, in sale order.
        assertEquals(listOf(500L, 600L), balances.map { it.balance })
    }
}
