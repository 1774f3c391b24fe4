/*
 * Loads the vote product catalog and the polls config, shares each through replay(1).refCount(),
 * and splits the catalog result into data and error streams. Poll requests pushed through
 * requestPoll are combined with the latest config and catalog. A request emitted before both have
 * emitted is therefore dropped. The chosen diamond price is used to look up a product and then
 * create the poll. That outcome is split into success and error streams.
 */
package io.wondrous.sns.polls.start

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PollsRepository
import io.wondrous.sns.data.config.PollsConfig
import io.wondrous.sns.data.model.polls.PollVoteProduct
import io.wondrous.sns.data.rx.Result
import javax.inject.Inject

class PollsStartViewModel @Inject constructor(
    private val pollsRepository: PollsRepository,
    configRepository: ConfigRepository,
) : ViewModel() {

    /**
     * On a config failure a fixed default config is emitted instead, so catalogData and poll
     * requests still receive a config; replay(1).refCount() shares one upstream subscription
     * between zip and withLatestFrom.
     */
    private val pollsConfig: Observable<PollsConfig> =
        configRepository
            .liveConfig
            .map { it.pollsConfig }
            .onErrorReturn { PollsConfig(true, false, 0) }
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    /**
     * The catalog is fetched once while subscribed and replayed to later subscribers, so catalog
     * and catalogError both read the same result.
     */
    private val catalogResult: Observable<Result<LinkedHashMap<Float, PollVoteProduct>>> = pollsRepository.getProductCatalog()
        .toObservable()
        .toResult()
        .replay(1)
        .refCount()
    private val catalog: Observable<LinkedHashMap<Float, PollVoteProduct>>

    val catalogError: Observable<Throwable>
    val catalogData: Observable<CatalogData>

    private val requestPollSubject: PublishSubject<RequestPollData> = PublishSubject.create()
    private val createPollResult: Observable<Result<Int>>
    val createPollSuccess: Observable<Int>
    val createPollError: Observable<Throwable>

    init {
        catalog = catalogResult.filter { it.isSuccess }
            .map { it.data }
            .subscribeOn(Schedulers.io())
        catalogError = catalogResult.filter { !it.isSuccess }
            .map { it.error }
            .subscribeOn(Schedulers.io())
        // Zip pairs catalog and config emissions in order, so a catalog error means catalogData
        // never emits.
        catalogData = Observable.zip(catalog, pollsConfig, BiFunction { catalog: LinkedHashMap<Float, PollVoteProduct>, config: PollsConfig ->
            CatalogData(
                catalog,
                config.variablePricingEnabled,
                config.initialVariablePrice
            )
        })

        // switchMapSingle disposes an in-flight lookup and creation when a newer request arrives,
        // and replay(1) lets late success or error subscribers see the last outcome.
        createPollResult = requestPollSubject
            .withLatestFrom(pollsConfig, catalog, Function3 { requestPollData: RequestPollData, pollsConfig: PollsConfig, catalog: LinkedHashMap<Float, PollVoteProduct> ->
                // With variable pricing the seek bar position selects the product from the price-sorted catalog
                if (pollsConfig.variablePricingEnabled) {
                    // For example, keys {5.0, 1.0, 3.0} sort to [1.0, 3.0, 5.0], so progress 1
                    // picks the product keyed 3.0; a missing product falls back to 10.
                    val product = catalog[catalog.keys.sorted()[requestPollData.pollSeekBarProgress]]
                    Pair(requestPollData, product?.exchangePrice ?: 10.0f)
                } else {
                    Pair(requestPollData, 10.0f)
                }
            })
            .switchMapSingle { (requestPollData, diamonds) ->
                pollsRepository.getProductByDiamonds(diamonds)
                    .subscribeOn(Schedulers.io())
                    .flatMap {
                        // The poll is created only after the product lookup succeeds; the
                        // looked-up product itself is not passed on.
                        pollsRepository.createPoll(
                            requestPollData.broadcastId,
                            requestPollData.question,
                            requestPollData.options,
                            diamonds
                        )
                        .subscribeOn(Schedulers.io())
                    }
                    .toResult()
            }
            .replay(1)
            .refCount()
        createPollSuccess = createPollResult.filter { it.isSuccess }.map { it.data }
        createPollError = createPollResult.filter { !it.isSuccess }.map { it.error }
    }

    // requestPoll is used to create a poll
    fun requestPoll(requestPollData: RequestPollData) = requestPollSubject.onNext(requestPollData)

    companion object
}
