/*
 * Builds the gifts repository from Retrofit services on a stub started for each test instance,
 * with config and inventory replaced by dynamic proxies. The config proxy answers only the economy
 * and gifts config calls, both read from the same nearly empty JSON. Any other config call throws
 * UnsupportedOperationException, so a repository path that reads more config fails the test. The
 * repository and the test share one TmgHostEconomy, so the test observes the balance a send
 * updates. The second test runs the use-boost view model on this same repository.
 */
package io.wondrous.sns.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi
import io.wondrous.sns.api.tmg.chat.TmgChatApi
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter
import io.wondrous.sns.api.tmg.live.TmgLiveApi
import io.wondrous.sns.api.tmg.live.internal.LiveApi
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi
import io.wondrous.sns.consumables.useboost.ConsumablesUseBoostViewModel
import io.wondrous.sns.consumables.useboost.data.UseBoostData
import io.wondrous.sns.consumables.useboost.data.UseBoostPreference
import io.wondrous.sns.data.config.internal.TmgEconomyConfig
import io.wondrous.sns.data.config.internal.TmgGiftsConfig
import io.wondrous.sns.data.consumables.ConsumablesBoostType
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.economy.TmgGiftsManager
import io.wondrous.sns.data.economy.TmgGiftsRepository
import io.wondrous.sns.data.economy.TmgGiftsSortHelper
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.tmg.config.JsonConfigContainer
import io.wondrous.sns.data.tmg.economy.TmgHostEconomy
import io.wondrous.sns.tracker.NoopSnsTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.live.LiveStubServer
import java.lang.reflect.Proxy

/** A live gift sent through the gifts repository against the live stub backend: the sender's balance pays for it, a second send without enough coins fails. A boost the backend refuses is not marked used. */
@RunWith(RobolectricTestRunner::class)
class TmgGiftsRepositoryTest {

    /**
     * Signed in as user 1; tearDown stops this stub after each test.
     */
    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()
    private val retrofit = tmgApiRetrofit(backend)
    private val json = JsonConfigContainer(JsonParser.parseString("""{"economy":{}}"""))
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "getEconomyConfig" -> Observable.just(TmgEconomyConfig(json))
            "getGiftsConfig" -> Observable.just(TmgGiftsConfig(json))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ConfigRepository
    private val hostConfig = coinsHostAppConfig()
    /**
     * Every call on this proxy answers with Observable.never(), so any inventory stream the sort
     * helper subscribes to never emits.
     */
    private val inventory = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InventoryRepository::class.java)) { _, _, _ ->
        Observable.never<Any>()
    } as InventoryRepository
    /**
     * The same instance goes into the repository below and is observed in the test, so a balance
     * change pushed by a send shows in economy.balance.
     */
    private val economy = TmgHostEconomy(retrofit.create(TmgEconomyApi::class.java), hostConfig, config)
    private val giftsManager = TmgGiftsManager(config)
    private val repository = TmgGiftsRepository(
        RuntimeEnvironment.getApplication(), retrofit.create(TmgChatApi::class.java),
        TmgLiveApi(retrofit.create(LiveApi::class.java), TmgErrorConverter(Gson())), retrofit.create(TmgEconomyApi::class.java),
        xhdpiDisplayConfig(),
        retrofit.create(TmgBattlesApi::class.java), tmgConverter(),
        hostConfig, retrofit.create(TmgVideoCallApi::class.java), economy, giftsManager, TmgGiftsSortHelper(config, inventory)
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aGiftIsPaidFromTheBalanceAndRefusedWithoutEnoughCoins() {
        backend.addMember("meetme:user:2", "Ann")
        backend.addGift("rose", 30)
        // Ann receives, the rose costs 30 and the sender has 50. The first send leaves 50 - 30 =
        // 20, which is too little for a second rose.
        backend.grantCoins(50)
        val balance = economy.balance.test()
        // Subscribed before any send, waiting for the loaded 50, so the send's update arrives as
        // the second value.
        balance.awaitCount(1)

        repository.sendVideoGift("rose", "2", "b1", null, "meetme", CurrencyAmount("coins", 30f), null).test().await().assertValue(true)
        balance.awaitCount(2)
        // 50 before the send and 20 after it.
        balance.assertValues(50L, 20L)
        assertEquals(30L, backend.giftsReceivedBy("meetme:user:2"))

        // The stub refuses the send because 20 is below 30, and the repository surfaces that as an
        // SnsException.
        repository.sendVideoGift("rose", "2", "b1", null, "meetme", CurrencyAmount("coins", 30f), null).test().await()
            .assertError(SnsException::class.java)
        // The refused send changes neither the sender's 20 nor Ann's 30 received.
        assertEquals(20L to 30L, backend.coinsOf() to backend.giftsReceivedBy("meetme:user:2"))
    }

    @Test
    fun aBoostTheBackendRefusesIsNotMarkedUsed() {
        // the stub has no boost orders: the use request fails (404), the dialog still closes
        val preference = UseBoostPreference(RuntimeEnvironment.getApplication().getSharedPreferences("boosts", Context.MODE_PRIVATE))
        val boost = UseBoostData("boost1", "Boost", ConsumablesBoostType.FLAT, ConsumablesProductCategoryType.VIEWER, "", "tools_menu", "sku1", null, "b1")
        val viewModel = ConsumablesUseBoostViewModel(repository, preference, NoopSnsTracker(), boost, null)
        // Subscribed before emitUseBoost is called, so the closing emission is counted.
        val closed = viewModel.dismissOrUseBoost.test()

        viewModel.emitUseBoost()
        closed.awaitCount(1)
        // Exactly one close, even though the use request failed.
        closed.assertValueCount(1)
        // The failed use leaves the preference reporting boosts as not all inactive, so the boost
        // is not marked used.
        assertEquals(false, preference.allBoostsInactive)
    }
}
