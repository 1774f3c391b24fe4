/*
 * Builds the streamer's end-of-broadcast screen state once setBroadcastId is called. The broadcast
 * id drives metrics and video loading: a successful load goes to broadcast, and a failure goes to
 * error as a logged throwable. Level data appears only while the levels config enables the
 * placement. It combines the level catalog with points from broadcast metrics and with live
 * points-changed events. Those events fall back to the user's streamer level when none arrives in
 * time. The shared observables use replay(1).refCount() so every subscriber sees the latest value
 * without repeating the upstream work.
 */
package io.wondrous.sns.broadcast.end.streamer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.toObservable

import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetrics
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerPointsChangedMessage
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.logger.SnsLogger

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BroadcastEndStreamerViewModel @Inject constructor(
    configRepo: ConfigRepository,
    levelsRepo: LevelRepository,
    metaRepo: MetadataRepository,
    videoRepo: VideoRepository,
    logger: SnsLogger
) : RxViewModel() {

    private val configRepository = configRepo
    private val placementEnabled: Observable<Boolean> =
        configRepo.levelsConfig
            .map({ it.streamerBroadcastEndEnabled })
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()
    /**
     * Drops false values, so switchMap consumers below start only when the placement turns on.
     */
    private val placementEnabledOnly: Observable<Boolean> =
        placementEnabled
            .filter({ enabled -> enabled })
    private val broadcastIdSubject =
        BehaviorSubject
            .create<String>()
    /**
     * distinctUntilChanged keeps a repeated id from refetching metrics and the broadcast.
     */
    private val broadcastId: Observable<String> =
        broadcastIdSubject
            .observeOn(Schedulers.io())
            .distinctUntilChanged()
            .replay(1)
            .refCount()
            .subscribeOn(Schedulers.io())

    private val broadcastMetricsSource: Observable<BroadcastMetrics> =
        broadcastId
            .map({ broadcastId -> metaRepo.getBroadcastMetrics(broadcastId) })
            .replay(1)
            .refCount()

    private val startingStreamerPoints: Observable<Long> =
        broadcastMetricsSource
            .flatMap({ metrics -> toObservable(metrics.levelPointsAtStart) })

    private val lastKnownStreamerPoints: Observable<Long> =
        broadcastMetricsSource
            .flatMap({ metrics -> toObservable(metrics.levelPoints) })

    /**
     * On error the exception is logged and the catalog completes empty, so anything combined with
     * it never emits.
     */
    private val catalog: Observable<LevelCatalog> =
        levelsRepo.getCatalog()
            .onErrorResumeNext(Function<Throwable, ObservableSource<out LevelCatalog>> { throwable ->
                logger.trackException(throwable)
                Observable.empty()
            })
            .replay(1)
            .refCount()

    private val userLevel: Observable<UserLevel>

    init {
        val pointsChanged =
            levelsRepo.getPrivateUserEvents()
                .ofType(LevelsStreamerPointsChangedMessage::class.java)
                .toObservable()
        val levelChanges =
            Observable.combineLatest(pointsChanged, catalog.subscribeOn(Schedulers.io()),
                BiFunction<LevelsStreamerPointsChangedMessage, LevelCatalog, UserLevel> { message, catalog ->
                    createUserLevel(catalog, message.newPoints)
                })
        // Emits the streamer part of the user's level only when present; profiles without it are
        // skipped.
        val streamEndUserLevel =
            levelsRepo.getUserLevel("me")
                .filter({ profile -> profile.streamer != null })
                .map({ profile -> profile.streamer!! })
        val shared = levelChanges.share()
        // Only the first level update waits at most 3 seconds before falling back to the stream-end level
        userLevel =
            shared.take(1)
                .timeout(3, TimeUnit.SECONDS, streamEndUserLevel)
                .mergeWith(shared.skip(1))
                .onErrorResumeNext(Function<Throwable, ObservableSource<out UserLevel>> { Observable.empty() })
                .replay(1)
                .refCount()
    }

    /**
     * Starts with the level derived from the metrics' last known points, then follows live
     * updates. Levels marked hidden are never shown.
     */
    val latestUserLevel: LiveData<UserLevel> =
        placementEnabledOnly
            .switchMap({
                Observable.combineLatest(catalog, lastKnownStreamerPoints.subscribeOn(Schedulers.io()),
                    BiFunction<LevelCatalog, Long, UserLevel> { levelCatalog, currentPoints ->
                        createUserLevel(levelCatalog, currentPoints)
                    })
                    .mergeWith(userLevel)
            })
            .filter({ userLevel -> !userLevel.currentLevel.hidden })
            .subscribeOn(Schedulers.io())
            .let ({ LiveDataUtils.toLiveDataFromObservable(it) })

    /**
     * Each live level update turns into its total points.
     */
    private val streamEndStreamerPoints: Observable<Long> =
        placementEnabledOnly
            .switchMap({
                userLevel
                    .map({ level -> level.totalPoints })
                    .subscribeOn(Schedulers.io())
            })

    private val broadcastResult: Observable<Result<SnsVideo>> =
        broadcastId
            .flatMapSingle({ videoRepo.getBroadcast(it) })
            .flatMapSingle({ video -> video.userDetails!!.fetchIfNeeded().map({ video }) })
            .map({ video -> Result.success(video) })
            .onErrorReturn({ error -> Result.failure(error) })
            .replay(1)
            .refCount()
            .subscribeOn(Schedulers.io())

    val error: LiveData<Throwable> =
        broadcastResult
            .filter({ result -> !result.isSuccess })
            .map({ result -> result.error })
            .doOnNext({ throwable ->
                logger.trackException(throwable)
            })
            .let ({ LiveDataUtils.toLiveDataFromObservable(it) })

    val broadcast: LiveData<SnsVideo> =
        broadcastResult
            .filter({ result -> result.isSuccess })
            .map({ result -> result.data })
            .let ({ LiveDataUtils.toLiveDataFromObservable(it) })

    /**
     * Stays an Observable, unlike the LiveData fields around it, so the caller must subscribe to
     * it.
     */
    val giftsEnabled =
        configRepo.economyConfig
            .subscribeOn(Schedulers.io())
            .map(EconomyConfig::isGiftsEnabled)

    val metrics =
        broadcastMetricsSource
            .let ({ LiveDataUtils.toLiveDataFromObservable(it) })

    val hostProfileEvents: MutableLiveData<LiveDataEvent<SnsUserDetails>> =
        MutableLiveData()

    val networkProfileEvents: MutableLiveData<LiveDataEvent<SnsUserDetails>> =
        MutableLiveData()

    /**
     * Maps the cross-network config to whether the host app should show the profile for the given
     * network.
     */
    class ShowProfileMapper(private val network: String) : Function<CrossNetworkCompatibilityConfig, Boolean> {
        override fun apply(t: CrossNetworkCompatibilityConfig): Boolean {
            return t.shouldHostAppDisplayProfile(network)
        }
    }

    class ShowProfileConsumer(
        private val viewModel: BroadcastEndStreamerViewModel,
        private val details: SnsUserDetails
    ) : Consumer<Boolean> {

        /**
         * True sends the user to the host profile event; false sends them to the network profile
         * event.
         */
        override fun accept(displayProfile: Boolean) {
            if (displayProfile) {
                viewModel.hostProfileEvents.value = LiveDataEvent(details)
            } else {
                viewModel.networkProfileEvents.value = LiveDataEvent(details)
            }
        }
    }

    /**
     * Points earned during the stream, for example a start of 1200 and an end of 1500 gives 300.
     * It emits only after both sides have a value.
     */
    val streamEndPoints: Observable<Long> =
        Observable.combineLatest(startingStreamerPoints, streamEndStreamerPoints,
            BiFunction<Long, Long, Long> { startingPoints, endPoints -> endPoints - startingPoints })

    companion object

    /**
     * Nothing tied to the broadcast loads until this is called.
     */
    fun setBroadcastId(broadcastId: String) {
        broadcastIdSubject.onNext(broadcastId)
    }

}

/**
 * Picks the last level in list order whose requirement is met, which is the highest one for a list
 * sorted by rising pointsRequired. Throws NoSuchElementException when no level qualifies.
 */
internal fun Long.findHighestMatchingLevel(levels: List<Level>): Level =
        levels.last { this >= it.pointsRequired }

/**
 * With requirements 0, 100 and 500, 250 points gives 500. At 600 points no level is higher, so it
 * falls back to 500.
 */
private fun Long.findNextLevel(levels: List<Level>): Level =
        levels.find { this < it.pointsRequired } ?: this.findHighestMatchingLevel(levels)

/**
 * Uses only the streamer levels of the catalog. With requirements 0, 100 and 500 and 250 points,
 * the current level is 100 and the next is 500.
 */
private fun createUserLevel(levelCatalog: LevelCatalog, currentPoints: Long): UserLevel {
    return UserLevel(
            currentPoints,
            currentLevel = currentPoints.findHighestMatchingLevel(levelCatalog.streamer),
            nextLevel = currentPoints.findNextLevel(levelCatalog.streamer)
    )
}
