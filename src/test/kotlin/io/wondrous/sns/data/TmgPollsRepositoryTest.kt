/*
 * Runs the polls repository against the stub, with the gift currency taken from coinsHostAppConfig
 * and an economy that records each pushed balance into balances. The test lists vote products,
 * creates a poll, votes with and without enough coins, and ends the poll twice.
 */
package io.wondrous.sns.data

import io.reactivex.Observable
import io.wondrous.sns.api.tmg.polls.TmgPollsApi
import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.exception.InsufficientBalanceException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.live.LiveStubServer

/** A streamer's poll through the polls repository against the live stub backend: vote products in the gift currency, paid votes, end. */
class TmgPollsRepositoryTest {

    private val backend = LiveStubServer().start()
    private val retrofit = tmgApiRetrofit(backend)
    private val hostConfig = coinsHostAppConfig()
    private val balances = mutableListOf<Long>()
    private val economy = object : SnsHostEconomy {
        override val balance: Observable<Long> = Observable.never()
        override fun onTransaction(amount: Long) = Unit
        override fun updateBalance(balance: CurrencyBalance) = balances.add(balance.balance)
        override fun forceUpdate() = Unit
    }
    private val repository = TmgPollsRepository(
        retrofit.create(TmgPollsApi::class.java),
        tmgConverter(), hostConfig, economy
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun votesAreBoughtWithTheGiftCurrencyUntilThePollEnds() {
        backend.addPollVoteProduct("v10", 10f, "coins", 10f)
        backend.addPollVoteProduct("v50", 50f, "coins", 50f)
        // A product priced in USD, which the catalog check below leaves out because the gift
        // currency is coins.
        backend.addPollVoteProduct("usd", 1f, "USD", 10f)
        // The 30 coins cover the 10-coin vote but not the later 50-coin vote.
        backend.grantCoins(30)

        // getProductByDiamonds(10f) completes first, then the catalog is read. Only v10 and v50,
        // both priced in coins, are listed.
        assertEquals(listOf("v10", "v50"), repository.getProductByDiamonds(10f).ignoreElement()
            .andThen(repository.getProductCatalog()).blockingGet().values.map { it.productId })
        assertEquals(200, repository.createPoll("b1", "Coffee or tea?", listOf("Coffee", "Tea"), 10f).blockingGet())
        // The stub's open poll for b1, whose first part is the poll id.
        val pollId = backend.openPoll("b1")!!.first

        // The product for 10 diamonds is v10, so the vote costs 10 and leaves 30 - 10 = 20.
        assertEquals(200, repository.sendVote(pollId, 1, repository.getProductByDiamonds(10f).blockingGet().productId).blockingGet())
        assertEquals(listOf(20L), balances)
        // v50 costs 50, which is more than the 20 left, so the vote fails with
        // InsufficientBalanceException and pushes no balance.
        repository.sendVote(pollId, 0, "v50").test().await().assertError(InsufficientBalanceException::class.java)
        assertEquals(pollId to listOf(0, 1), backend.openPoll("b1"))

        repository.endPoll(pollId).test().await().assertValue(200)
        // Once the poll has ended, a second end finds no poll and maps to ApiNotFoundException.
        repository.endPoll(pollId).test().await().assertError(ApiNotFoundException::class.java)
    }
}
