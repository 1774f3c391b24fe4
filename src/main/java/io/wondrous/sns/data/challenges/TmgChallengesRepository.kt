/*
 * Serves the challenge catalog, per-user challenge progress and realtime challenge events, plus
 * onboarding and prize-claim calls. The catalog is fetched page by page and converted using the
 * configured assets base URL. It is then stored in a six-hour cache and shared through a replayed
 * stream, and the catalog accessor reads the cache first. User challenges pair that catalog with a
 * progress fetch. Realtime events are parsed from JSON and filtered by application and type.
 */
package io.wondrous.sns.data.challenges

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.wondrous.sns.api.tmg.challenges.TmgChallengesApi
import io.wondrous.sns.api.tmg.challenges.catalog.TmgChallenge
import io.wondrous.sns.api.tmg.challenges.progress.TmgChallengesProgressResponse
import io.wondrous.sns.api.tmg.onboarding.TmgOnboardingApi
import io.wondrous.sns.api.tmg.realtime.RealtimeApi
import io.wondrous.sns.api.tmg.realtime.TopicEvent
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.common.SnsPagedCollection
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.paging.RxPageAccumulationUseCase
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.tmg.converter.TmgConverter
import cache.CacheRef
import org.funktionale.option.Option
import org.funktionale.option.toOption
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgChallengesRepository @Inject constructor(
        private val challengesApi: TmgChallengesApi,
        private val realtimeApi: RealtimeApi,
        private val tmgConverter: TmgConverter,
        configRepo: ConfigRepository,
        private val gson: Gson,
        cacheFactory: CacheRef.Factory,
        private val onboardingApi: TmgOnboardingApi
) : ChallengesRepository {

    /**
     * Entries expire after CACHE_DURATION_HOURS, so 6 hours becomes 21,600,000 ms; the replay
     * stream below is what fills it.
     */
    private val catalogCache: CacheRef<List<Challenge>> = cacheFactory.create(TimeUnit.HOURS.toMillis(CACHE_DURATION_HOURS))

    /**
     * RxJava streams cannot carry null, so a missing base URL is wrapped in Option;
     * distinctUntilChanged keeps an unchanged URL from triggering another catalog conversion.
     */
    private val baseUrl = configRepo.challengesConfig.map { it.assetsBaseUrl.toOption() }.distinctUntilChanged()

    /**
     * Walks the catalog cursor by cursor through the paging use case, turning each response into
     * its items plus the next cursor.
     */
    private val catalogPages = RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<TmgChallenge> {
        override fun loadPage(cursor: String?): Single<SnsPagedCollection<TmgChallenge>> {
            return challengesApi.getChallengesCatalog(cursor)
                    .map { SnsPagedCollection(it.items, it.nextCursor) }
        }
    }).loadAllPages().toObservable()

    /**
     * Converts the paged catalog with the latest base URL and caches each result.
     * replay(1).refCount() lets concurrent subscribers share one load and receive the last list;
     * once all unsubscribe the upstream is disposed, so a later subscription starts a fresh load.
     */
    private val catalogReplay =
            Observable.combineLatest(
                    catalogPages,
                    baseUrl,
                    BiFunction<List<TmgChallenge>, Option<String>, List<Challenge>> { challenges, url -> tmgConverter.toChallenges(challenges, url.orNull()) }
            ).doOnNext { catalogCache.put(it) }
                    .replay(1)
                    .refCount()

    /**
     * defer checks cache validity at each subscription: a valid cache yields one list and
     * completes, otherwise the subscriber joins the shared live stream.
     */
    private val catalog = Observable.defer {
        if (catalogCache.isCacheValid) {
            Observable.just(catalogCache.get())
        } else {
            catalogReplay
        }
    }

    override fun getChallengeById(challengeId: String): Observable<Challenge?> {
        return catalog
                .map { catalogList -> catalogList.firstOrNull { it.id == challengeId } }
                ?: Observable.empty()
    }

    /**
     * combineLatest emits only after both the catalog and the progress response have arrived;
     * progress is requested once per subscription, and later catalog emissions reuse that
     * response.
     */
    override fun getUserChallenges(tmgUserId: String): Observable<List<UserChallenge>> {
        return Observable.combineLatest(
                catalog,
                challengesApi.getChallengesProgress(tmgUserId).toObservable(),
                BiFunction<List<Challenge>, TmgChallengesProgressResponse, List<UserChallenge>> { catalogItems, progressItems->
                    tmgConverter.toUserChallenges(catalogItems, progressItems.items)
                }
        )
    }

    override fun getPrivateChallengesEvents(): Flowable<RealtimeMessage?> {
        return realtimeApi.authenticatedEvents("/challenges")
                .mapRealtimeMessages()
    }

    /**
     * Parses each event's JSON payload and keeps only messages whose application is "challenges".
     * Grouping by type sends completion and progress messages to the converter, and share() gives
     * all subscribers one upstream subscription.
     */
    private fun Flowable<TopicEvent>.mapRealtimeMessages(): Flowable<RealtimeMessage?> {
        return map { event -> gson.fromJson(event.message, TmgRealtimeMessage::class.java) }
                .filter { it.application == "challenges" }
                .groupBy { it.type }
                .flatMap { typedObservables ->
                    when (typedObservables.key) {
                        MessageType.CHALLENGE_COMPLETED, MessageType.CHALLENGES_PROGRESS_CHANGED -> typedObservables
                                .map { tmgConverter.convertChallengesMessage(it) }
                        // other message types are consumed and dropped
                        else -> typedObservables.ignoreElements().toFlowable<RealtimeMessage>()
                    }
                }
                .share()
    }

    override fun onOnboardingShown(): Completable {
        return onboardingApi.onboardingShown("challenges")
    }

    override fun claimPrize(challengeId: String): Completable {
        return challengesApi.claimPrize(challengeId)
    }

    companion object {
        private const val CACHE_DURATION_HOURS = 6L
    }
}
