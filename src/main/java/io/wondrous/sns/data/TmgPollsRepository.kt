package io.wondrous.sns.data

import io.wondrous.sns.api.tmg.economy.model.TmgPollVoteProduct
import io.wondrous.sns.api.tmg.exception.TmgGuidelineViolationException
import io.wondrous.sns.api.tmg.exception.polls.TmgPollVoteException
import io.wondrous.sns.api.tmg.polls.TmgPollsApi
import io.wondrous.sns.api.tmg.polls.request.CreatePollRequest
import io.wondrous.sns.api.tmg.polls.request.SendVoteRequest
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.exception.GuidelineViolationException
import io.wondrous.sns.data.exception.InsufficientBalanceException
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.polls.PollVotesExceededException
import io.wondrous.sns.data.model.polls.PollVoteProduct
import io.wondrous.sns.data.tmg.converter.TmgConverter
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Single
import retrofit2.HttpException

@Singleton
class TmgPollsRepository @Inject constructor(
    private var api: TmgPollsApi,
    val converter: TmgConverter,
    private var config: LegacyHostAppConfig,
    private val economy: SnsHostEconomy
) : PollsRepository {

    /**
     * Insertion-ordered cache shared by the catalog and lookup methods. Products with equal
     * purchase price overwrite each other, and nothing here ever clears the map.
     */
    private val pollVoteCatalog = linkedMapOf<Float, PollVoteProduct>()

    override fun createPoll(broadcastId: String, title: String, options: List<String>, diamonds: Float?): Single<Int> {
        // Each call sends a new random request id with the request.
        val requestId = UUID.randomUUID().toString()
        // The API returns no body on success, so completion is turned into a fixed 200.
        return api.createPoll(requestId, CreatePollRequest(broadcastId, title, options, diamonds))
            .toSingleDefault(200)
            .onErrorResumeNext { Single.error(toDomainException(it)) }
    }

    override fun endPoll(pollId: String): Single<Int> {
        return api.endPoll(pollId)
            .toSingleDefault(200)
            .onErrorResumeNext { Single.error(toDomainException(it)) }
    }

    // Uses the cached catalog when it is filled, otherwise loads it from the API.
    override fun getProductCatalog(): Single<LinkedHashMap<Float, PollVoteProduct>> {
        // Concat is lazy and first stops at the first non-empty map, so the API is queried only
        // when the cache is empty. If both the cache and the loaded catalog are empty, the result
        // is a new empty map.
        return Single.concat(
                Single.just(pollVoteCatalog),
                api.getProductCatalog().map {
                    // Filling mutates the shared cache, and then that same map instance is
                    // emitted.
                    cacheGiftProducts(it)
                    pollVoteCatalog
                })
                .filter { it.isNotEmpty() }
                .first(linkedMapOf())
                .onErrorResumeNext { Single.error(toDomainException(it)) }
    }

    // Keeps only products priced in the gift currency, keyed by purchase price.
    private fun cacheGiftProducts(catalog: List<TmgPollVoteProduct>) {
        // Products in other currencies, and any the converter turns into null, are dropped.
        catalog.filter { it.purchase.currency == config.giftCurrency() }
                .mapNotNull { converter.toPollVoteProduct(it) }
                .forEach { pollVoteCatalog[it.purchasePrice] = it }
    }

    override fun sendVote(pollId: String, optionIndex: Int, productId: String): Single<Int> {
        val requestId = UUID.randomUUID().toString()
        // On success, the balances in the response update the host economy before the result
        // becomes 200.
        return api.sendVote(pollId, requestId, SendVoteRequest(optionIndex, productId))
                .doOnSuccess { economy.updateBalances(converter.convertCurrencyBalances(it.balances)) }
                .map { 200 }
                .onErrorResumeNext { Single.error(toDomainException(it)) }
    }

    override fun getProductByDiamonds(diamonds: Float): Single<PollVoteProduct> =
        if (pollVoteCatalog.isEmpty()) {
            getProductCatalog().ignoreElement().andThen(Single.fromCallable<PollVoteProduct> { pollVoteCatalog.values.first { it.exchangePrice == diamonds } })
                    .onErrorResumeNext { Single.error(toDomainException(it)) }
        } else {
            // The cache is keyed by purchase price but searched by exchange price, so this is a
            // linear scan. A miss, such as 50 diamonds with no product at that exchange price,
            // yields IllegalArgumentException.
            pollVoteCatalog.values.firstOrNull { it.exchangePrice == diamonds }.let { product ->
                if (product == null) {
                    Single.error(IllegalArgumentException("No valid product found for $diamonds"))
                } else {
                    Single.just<PollVoteProduct>(pollVoteCatalog.values.first { it.exchangePrice == diamonds })
                }
            }
        }

    /**
     * HTTP codes other than 400, 402, 404 and 503, and any unrecognized throwable, are returned as
     * they are. For example, a 402 becomes InsufficientBalanceException.
     */
    private fun toDomainException(throwable: Throwable): Throwable {
        return when {
            throwable is TmgGuidelineViolationException -> GuidelineViolationException()
            throwable is TmgPollVoteException -> PollVotesExceededException()
            throwable is HttpException -> when (throwable.code()) {
                400 -> SnsException("Request failed with ${throwable.message()}")
                402 -> InsufficientBalanceException("Not enough credits")
                404 -> ApiNotFoundException("API does not exist")
                503 -> TemporarilyUnavailableException("Polls is in maintenance")
                else -> throwable
            }
            else -> throwable
        }
    }
}
