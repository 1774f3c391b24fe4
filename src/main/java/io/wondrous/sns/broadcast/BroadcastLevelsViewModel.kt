/*
 * Turns levels and consumables config, the broadcaster's user id and broadcast id, and repository
 * event streams into LiveData and Observable streams for a broadcast screen: streamer badge,
 * streamer level changes, granted rewards, viewer level changes and timed-boost feedback. Callers
 * push input through the setters, submitLevelUp and notifyStreamerOverflow, which feed subjects
 * that the config-gated chains read. Many intermediate streams end in replay(1).refCount(), so
 * several consumers share one upstream subscription and late subscribers get the latest value.
 * Point totals from loaded levels and streamer level-change messages are written into the
 * broadcast's metrics through updateMetrics.
 */
package io.wondrous.sns.broadcast

import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.map
import com.meetme.util.androidx.lifecycle.toLiveDataFromObservable
import com.meetme.util.androidx.lifecycle.toLiveDataFromPublisher
import com.meetme.util.androidx.lifecycle.toLiveDataStream2
import com.meetme.utils.rxjava.addTo
import com.meetme.utils.rxjava.toResultObservable
import io.reactivex.BackpressureStrategy.LATEST
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.config.ConsumablesConfig
import io.wondrous.sns.data.consumables.ConsumablesBoostType
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.model.levels.realtime.LevelsBoostActivatedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerLevelChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerLevelChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerPointsChangedMessage
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.levels.model.ViewerLevelChanged
import java.util.concurrent.TimeUnit.MILLISECONDS
import javax.inject.Inject
import org.funktionale.option.toOption

class BroadcastLevelsViewModel @Inject constructor(
    private val levelRepository: LevelRepository,
    giftsRepository: GiftsRepository,
    configRepository: ConfigRepository,
    inventoryRepository: InventoryRepository,
    metadataRepository: MetadataRepository
): RxViewModel() {
    /**
     * BehaviorSubjects keep the last id, so a chain that re-subscribes when the streamer flag
     * turns true again still receives the current id without it being set again.
     */
    private val userIdSubject = BehaviorSubject.create<String>()
    private val broadcastIdSubject = BehaviorSubject.create<String>()

    /**
     * distinctUntilChanged stops an identical config from re-triggering every derived chain, and
     * replay(1).refCount() shares one repository subscription among all of them.
     */
    private val levelsConfig = configRepository.getLevelsConfig()
        .subscribeOn(Schedulers.io())
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    private val consumablesConfig = configRepository.getConsumablesConfig()
        .subscribeOn(Schedulers.io())
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    private val levelsForStreamerEnabled = levelsConfig
        .map { it.enabledForStreamer }
        .replay(1)
        .refCount()

    private val levelsForViewerEnabled = levelsConfig
        .map { it.enabledForViewer }
        .replay(1)
        .refCount()

    private val levelsShouldShowGrantedXp = levelsConfig
        .map { it.shouldShowGrantedXp }
        .replay(1)
        .refCount()

    /**
     * While levels are disabled for the streamer, the switchMap swaps the id source for an empty
     * stream, so no new ids pass until the flag turns true again.
     */
    private val userId = levelsForStreamerEnabled
        .switchMap { isEnabled ->
            if (isEnabled) userIdSubject.observeOn(Schedulers.io()) else Observable.empty()
        }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    /**
     * Gated on the streamer flag in the same way as userId.
     */
    private val broadcastId = levelsForStreamerEnabled
        .switchMap { isEnabled ->
            if (isEnabled) broadcastIdSubject.observeOn(Schedulers.io()) else Observable.empty()
        }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    /**
     * Maps each broadcast id to its metrics object; updateMetrics reads the first one available.
     */
    private val broadcastMetrics = broadcastId
        .map(metadataRepository::getBroadcastMetrics)
        .replay(1)
        .refCount()

    /**
     * switchMap drops a pending load when the user id changes; failed loads are filtered out
     * silently, and each successful level writes its totalPoints into the metrics before being
     * shared.
     */
    private val userLevel = userId
            .switchMap { userId -> loadUserLevelResult(userId) }
            .filter { profile -> profile.isSuccess }
            .map { profile -> profile.value }
            .doOnNext { userLevel -> updateMetrics(userLevel.totalPoints) }
            .replay(1)
            .refCount()

    /**
     * LATEST backpressure keeps only the newest id when the event stream cannot keep up, and
     * switchMap drops the previous user's events.
     */
    private val userEvents = userId
        .toFlowable(LATEST)
        .switchMap(levelRepository::getUserEvents)

    /**
     * Each level-change message records the new level's pointsRequired as the metrics value.
     */
    private val streamerLevelChanges = userEvents
        .ofType(LevelsStreamerLevelChangedMessage::class.java)
        .doOnNext { message -> updateMetrics(message.newLevel.pointsRequired) }

    private val levelUpSubject = PublishSubject.create<Level>()

    /**
     * The loaded level is merged with levels pushed through submitLevelUp; the PublishSubject
     * delivers only levels submitted while this chain is subscribed.
     */
    private val streamerLevelForView = userLevel
            .map { it.level }
            .mergeWith(levelUpSubject)
            .replay(1)
            .refCount()
            .subscribeOn(Schedulers.io())

    private val streamerLevelLiveData = streamerLevelChanges
            .subscribeOn(Schedulers.io())
            .toLiveDataFromPublisher()

    /**
     * Only viewer point changes that come from a streamer level-up award pass, so they can be
     * paired with submitted level-ups in the granted-reward stream.
     */
    private val viewerPointsChanges = levelsForViewerEnabled
        .toFlowable(LATEST)
        .switchMap { isEnabled ->
            if (isEnabled) {
                levelRepository.privateUserEvents
                    .subscribeOn(Schedulers.io())
                    .ofType(LevelsViewerPointsChangedMessage::class.java)
                    .filter { message ->
                        message.reference == MessageReferenceType.LEVELS_STREAMER_LEVEL_UP_AWARD
                    }
            } else {
                Flowable.empty()
            }
        }

    // Each completed streamer level-up is paired with the next level-up reward message
    private val grantedRewardLiveData = levelsShouldShowGrantedXp
            .filter { shouldShow -> shouldShow }
            .switchMap { userId }
            .toFlowable(LATEST)
            .switchMap { userId ->
                Flowable.zip(
                        levelUpSubject.toFlowable(LATEST),
                        viewerPointsChanges,
                        BiFunction { level: Level, message: LevelsViewerPointsChangedMessage ->
                            LevelsUserGrantedReward(
                                    userId,
                                    message.newPoints - message.previousPoints,
                                    level.badgeJsonUrl,
                                    level.group.tintColor
                            )
                        }
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .toLiveDataStream2()

    /**
     * Fills each boost message's image URL from the gift product with the same SKU, or null when
     * no such product is found.
     */
    private val boostActivated = levelsForViewerEnabled
        .toFlowable(LATEST)
        .switchMap { isEnabled ->
            if (isEnabled) {
                levelRepository.privateUserEvents
                    .subscribeOn(Schedulers.io())
                    .ofType(LevelsBoostActivatedMessage::class.java)
                    .map { message ->
                        val product = giftsRepository.findProduct(message.productSku)
                        message.copy(boostImageUrl = product?.productImageUrl)
                    }
            } else {
                Flowable.empty()
            }
        }

    /**
     * Hidden levels map to null, so no badge value is shown for them.
     */
    private val streamerBadgeUrl = streamerLevelForView
            .toLiveDataFromObservable()
            .map { level ->
                if (!level.isHidden) level.shortName
                else null
            }

    private val streamerBadgeVisible = streamerLevelForView
            .map { !it.isHidden }
            .toLiveDataFromObservable()

    private val overflowSubject = PublishSubject.create<Unit>()

    /**
     * Shared so consumablesCatalog and any other subscriber reuse one inventory subscription.
     */
    private val userInventory =  inventoryRepository.userInventory
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    /**
     * Each new inventory or config is paired with the assets base URL; configs without a base URL
     * are skipped, failed catalog loads are dropped, and identical catalogs are not re-emitted.
     */
    private val consumablesCatalog = Observable.combineLatest(
            userInventory,
            consumablesConfig,
            BiFunction { inventory: UserInventory, config: ConsumablesConfig -> Pair(inventory, config.assetsBaseUrl) })
            .filter { (_, assetsBaseUrl) -> !assetsBaseUrl.isNullOrEmpty() }
            .switchMap { (inventory, assetsBaseUrl) ->
                giftsRepository.getConsumables(inventory, assetsBaseUrl)
            }
            .toResultObservable()
            .filter { it.isSuccess }
            .map { it.value }
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()

    /**
     * Only the first active boost is used; remaining time is endDate minus serverTimestamp, for
     * example 1_000_000 minus 940_000 gives 60_000 ms.
     */
    private val streamerTimedBoostData = userLevel
            .filter { profile -> profile.activeBoosts.isNotEmpty() }
            .map { profile -> profile.activeBoosts.first() }
            .map { boost -> Pair(boost.productSku, boost.endDate - boost.serverTimestamp) }

    /**
     * Live activations carry the full boost duration rather than a remaining time, and only timed
     * streamer boosts pass.
     */
    private val streamerTimedBoostReactive = boostActivated
        .filter { message -> message.boostType == ConsumablesBoostType.TIMED }
        .filter { message -> message.categoryType == ConsumablesProductCategoryType.STREAMER }
        .map { message -> Pair(message.productSku, message.boostDuration) }
        .toObservable()

    /**
     * Resolves the boost SKU to a product name in the latest catalog; with SKU "a" and a catalog
     * holding only "b", the Option is empty and the value is filtered out.
     */
    private val streamerTimedBoost = Observable.combineLatest(
            Observable.merge(streamerTimedBoostData, streamerTimedBoostReactive),
            consumablesCatalog,
            BiFunction { streamerTimedBoost: Pair<String, Long>, consumablesCatalog: List<ConsumablesProduct> ->
                consumablesCatalog.firstOrNull { it.productSku == streamerTimedBoost.first }
                    ?.let { Pair(it.name, streamerTimedBoost.second) }
                    .toOption()
            }
    )
        .filter { pair -> pair.isDefined() }
        .map { pair -> pair.get() }

    /**
     * Boost feedback flows only while streamer feedback is enabled in the consumables config.
     */
    private val consumablesActiveBoost = consumablesConfig
        .map { config -> config.streamerFeedbackEnabled }
        .filter { enabled -> enabled }
        .switchMap { streamerTimedBoost }
        .replay(1)
        .refCount()

    /**
     * Emits false once the boost's duration has elapsed; a newer boost cancels the pending timer,
     * so only the latest boost ends the feedback.
     */
    private val streamerBoostEndEvent = consumablesActiveBoost
        .switchMap { (_, duration) ->
            Observable.just(false).delay(duration, MILLISECONDS)
        }

    /**
     * Each overflow notification restarts the sequence: false first, then true for each active
     * boost (the replayed one arrives at once), then false when it expires.
     */
    private val streamerOverflowChange = overflowSubject
            .switchMap {
                Observable
                    .merge(consumablesActiveBoost.map { true }, streamerBoostEndEvent)
                    .startWith(false)
            }

    /**
     * Responses without a user level are skipped, and errors become failed Results, so an error
     * does not terminate the outer userLevel chain.
     */
    private fun loadUserLevelResult(userId: String): Observable<Result<UserLevel>> = levelRepository
            .getUserLevel(userId)
            .filter { it.userLevel != null }
            .map { Result.success(it.userLevel!!) }
            .onErrorReturn { Result.fail(it) }

    fun getStreamerLevelChanges(): LiveData<LevelsStreamerLevelChangedMessage> = streamerLevelLiveData

    fun getGrantedRewards(): LiveData<LevelsUserGrantedReward> = grantedRewardLiveData

    fun getStreamerOverflowChange(): Observable<Pair<String, Long>> = consumablesActiveBoost

    fun getStreamerBadgeUrl(): LiveData<String> = streamerBadgeUrl

    fun getStreamerBadgeVisible(): LiveData<Boolean> = streamerBadgeVisible

    fun getActiveBoostFeedback(): Observable<Boolean> = streamerOverflowChange

    /**
     * A submitted level feeds both the badge stream and the pairing with reward messages in
     * grantedRewardLiveData.
     */
    fun submitLevelUp(newLevel: Level) = levelUpSubject.onNext(newLevel)

    /**
     * Each call builds a new chain; every message reads the first catalog value and converts it
     * with viewerLevelChangesFor.
     */
    fun getViewerLevelChanges(): LiveData<ViewerLevelChanged> = levelsForViewerEnabled
        .toFlowable(LATEST)
        .switchMap { isEnabled ->
            if (isEnabled) {
                levelRepository.privateUserEvents
                        .ofType(LevelsViewerLevelChangedMessage::class.java)
                        .subscribeOn(Schedulers.io())
            } else {
                Flowable.empty()
            }
        }
        .flatMapSingle { message ->
            levelRepository.catalog
                    .firstOrError()
                    .map { catalog -> viewerLevelChangesFor(catalog, message) }
        }
        .subscribeOn(Schedulers.io())
        .toLiveDataFromPublisher()

    fun notifyStreamerOverflow() = overflowSubject.onNext(Unit)

    fun setBroadcastId(broadcastId: String) = broadcastIdSubject.onNext(broadcastId)

    /**
     * A null broadcast is ignored; the user id is set before the broadcast id.
     */
    fun setBroadcast(broadcast: SnsVideo?) {
        broadcast?.let {
            setUserDetails(it.userDetails)
            setBroadcastId(it.objectId)
        }
    }

    fun setUserDetails(details: SnsUserDetails?) {
        details?.let {
            setUserId(it.tmgUserId)
        }
    }

    fun setUserId(userId: String) = userIdSubject.onNext(userId)

    /**
     * Writes the points as both the start and current level points of the current metrics, waiting
     * for the first broadcast id if none is set yet; the subscription is kept in disposables.
     */
    fun updateMetrics(points: Long) {
        disposables.addTo(broadcastMetrics.firstElement()
                .subscribe { metrics ->
                    metrics.setLevelPointsAtStart(points)
                    metrics.setLevelPoints(points)
                })
    }

    private fun viewerLevelChangesFor(catalog: LevelCatalog, message: LevelsViewerLevelChangedMessage): ViewerLevelChanged {
        // Levels passed between the previous and the new level, or only the new one when there is no previous level
        val levels = catalog.viewer
            .filter { level ->
                message.previousLevel?.let {
                    // Keeps levels with previous.pointsRequired < pointsRequired <=
                    // new.pointsRequired, for example previous 100 and new 300 over a catalog of
                    // 100, 200, 300 and 400 keep 200 and 300.
                    !(it.pointsRequired >= level.pointsRequired || level.pointsRequired > message.newLevel.pointsRequired)
                } ?: (level.pointsRequired == message.newLevel.pointsRequired)
            }

        // Sorted by Level's own ordering before the unlocked rewards of each level are collected.
        val rewards = levels.sorted().flatMap { level -> level.rewardsUnlocked }

        // Rewards are returned in the reverse of that sorted order.
        return ViewerLevelChanged(message.newLevel, rewards.reversed())
    }
}
