/*
 * Turns fan-tab requests into diamond totals, loading state and config-driven flags. setModel
 * pushes a FansTabModel into modelSubject, and the diamonds stream loads totals for each model,
 * from leaderboard records or from broadcast details. While it does so, it reports LOADING, an
 * error state or CONTENT through contentState. refresh() and requestOpenRecharge() only push into
 * PublishSubjects, so showDiamondsInfo and rechargeMenuEnabled must already be subscribed when
 * they are called. isCreateOrUpdate and isForBroadcaster are the checks that
 * BroadcastDiamondsFilter combines.
 */
package io.wondrous.sns.fans

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.BroadcastRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsLeaderboardsRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.config.LeaderboardConfig
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.SnsDiamond
import io.wondrous.sns.economy.ConsumablesScreenType
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.ui.BroadcastFansZipObject
import io.wondrous.sns.util.extensions.isNetworkException
import org.funktionale.option.Option
import org.funktionale.option.toOption
import tracking.Tracker
import javax.inject.Inject

/**
 * Model for data used by the fans tab.
 */
class FansTabViewModel @Inject constructor(
    private val snsLeaderboardsRepository: SnsLeaderboardsRepository,
    private val broadcastRepository: BroadcastRepository,
    private val videoRepository: VideoRepository,
    private val configRepository: ConfigRepository,
    private val snsFeatures: SnsFeatures,
    private val snsTracker: Tracker
) : ViewModel() {

    /**
     * A BehaviorSubject keeps the latest model, so a late subscriber to diamonds still gets it,
     * and resetScores can read it back.
     */
    private val modelSubject = BehaviorSubject.create<FansTabModel>()
    /**
     * This is a PublishSubject, so states emitted before anyone subscribes to contentState are
     * lost.
     */
    private val contentStateSubject = PublishSubject.create<ContentState>()

    /**
     * flatMap runs a load for every model without cancelling the previous one, so overlapping
     * loads can both emit, in order of completion. For each model this emits LOADING first, and
     * CONTENT just before each loaded result is passed on.
     */
    internal val diamonds: LiveData<FansTabOptionalBroadcastModel> = LiveDataUtils.toLiveDataStreamFromObservable(
        modelSubject
            .doOnNext { contentStateSubject.onNext(ContentState.LOADING) }
            .flatMap { model ->
                model.getModelWithOptionalBroadcast()
                    .map { it.toOption() }
                    .onErrorResumeNext(Function<Throwable, ObservableSource<Option<FansTabOptionalBroadcastModel>>> {
                        // A network exception or a ConnectionFailedException maps to
                        // ERROR_NO_CONNECTION, and any other failure maps to ERROR.
                        contentStateSubject.onNext(
                            if (it.isNetworkException() || it is ConnectionFailedException) ContentState.ERROR_NO_CONNECTION else ContentState.ERROR)
                        // Falling back to None, which the next filter drops, ends only this inner
                        // load. The outer stream stays alive for later models and nothing reaches
                        // the LiveData.
                        Observable.just(Option.None)
                    })
                    .filter { it.isDefined() }
                    .map { it.get() }
            }
            .doOnNext { contentStateSubject.onNext(ContentState.CONTENT) }
            .subscribeOn(Schedulers.io())
    )

    /**
     * hide() exposes the states read-only, so callers cannot push states into the subject.
     */
    val contentState: Observable<ContentState> = contentStateSubject.hide()

    /**
     * This emits only after both configs have emitted once, then again on each change of either.
     * distinctUntilChanged uses the data-class equality to skip repeated equal pairs.
     */
    val inStreamLeaderboardInfo: LiveData<InStreamLeaderboardInfo> = LiveDataUtils.distinctUntilChanged(
        LiveDataUtils.toLiveDataFromObservable(
            Observable
                .combineLatest(
                    configRepository.leaderboardConfig,
                    configRepository.economyConfig,
                    BiFunction<LeaderboardConfig, EconomyConfig, InStreamLeaderboardInfo> { leaderboardConfig, economyConfig ->
                        InStreamLeaderboardInfo(
                            isLeaderboardEnabled = leaderboardConfig.isEnabledInStream(),
                            isGiftsEnabled = economyConfig.isGiftsEnabled
                        )
                    }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    )

    /**
     * Each refresh() call re-emits the latest ShowDiamondsInfo to current subscribers.
     */
    private val refreshSubject = PublishSubject.create<Unit>()
    /**
     * Each requestOpenRecharge() call triggers one liveConfig lookup in rechargeMenuEnabled.
     */
    private val openRechargeSubject = PublishSubject.create<Unit>()
    /**
     * Each config value replaces the inner subscription to refreshSubject. A refresh then emits
     * the info built from the latest config value.
     */
    val showDiamondsInfo: Observable<ShowDiamondsInfo> = configRepository.economyConfig
        .map { config ->
            ShowDiamondsInfo(
                giftsEnabled = config.isGiftsEnabled,
                cashoutEnabled = config.isCashoutEnabled
            )
        }
        .switchMap { info -> refreshSubject.observeOn(Schedulers.io()).map { info } }
        .subscribeOn(Schedulers.io())

    // On open recharge, first check whether tabbed recharge screen is enabled
    val rechargeMenuEnabled: Observable<Boolean> = openRechargeSubject
        .flatMap {
            // Both the live config flag and the TABBED_ACCOUNT_RECHARGE feature must be on. Each
            // request subscribes to liveConfig anew, so a config that emits several times gives
            // several values per request.
            configRepository.liveConfig.map {
                it.tabbedRechargeMenuScreenEnabled && snsFeatures.isEnabled(SnsFeature.TABBED_ACCOUNT_RECHARGE)
            }.subscribeOn(Schedulers.io())
        }

    /**
     * A null or empty broadcastId queries both leaderboard periods and sets broadcastDiamonds to
     * 0. Otherwise the all-time and broadcast totals come from the broadcast details, and the
     * all-time leaderboard is not queried. zip waits for both sources, and a failure in either
     * fails the load. The allRecord and weekRecord passed to setModel are not used here.
     */
    private fun FansTabModel.getModelWithOptionalBroadcast(): Observable<FansTabOptionalBroadcastModel> = if (broadcastId.isNullOrEmpty()) {
        Observable.zip(
            getAllTimeDiamonds(userId).subscribeOn(Schedulers.io()),
            getWeekDiamonds(userId).subscribeOn(Schedulers.io()),
            { allTimeDiamonds, weekDiamonds ->
                FansTabOptionalBroadcastModel(
                    userId = userId,
                    allRecord = allTimeDiamonds,
                    weekRecord = weekDiamonds,
                    broadcastDiamonds = 0,
                    broadcast = null
                )
            }
        )
    } else {
        Observable.zip(
            videoRepository.getBroadcast(broadcastId)
                .subscribeOn(Schedulers.io())
                .toObservable(),
            getWeekDiamonds(userId).subscribeOn(Schedulers.io()),
            { broadcastDetails, weekDiamonds ->
                FansTabOptionalBroadcastModel(
                    userId = userId,
                    allRecord = broadcastDetails.broadcasterLifetimeDiamonds,
                    weekRecord = weekDiamonds,
                    broadcastDiamonds = broadcastDetails.totalDiamonds,
                    broadcast = broadcastDetails
                )
            }
        )
    }

    /**
     * This reads the "ALL"-period "DMD" leaderboard record and keeps only its score.
     */
    private fun getAllTimeDiamonds(userId: String): Observable<Long> =
        snsLeaderboardsRepository.getLeaderboardRecord(userId, "DMD", "ALL")
            .map { it.score }
            .toObservable()

    /**
     * This reads the "WEEK"-period record in the same way and is used on both paths.
     */
    private fun getWeekDiamonds(userId: String): Observable<Long> =
        snsLeaderboardsRepository.getLeaderboardRecord(userId, "DMD", "WEEK")
            .map { it.score }
            .toObservable()

    /**
     * The broadcast's viewers by the diamonds they gave in it (the first page), with the live config's mod bot
     * viewer and location display flags.
     */
    fun getBroadcastFans(broadcastId: String): Single<BroadcastFansZipObject> = Single.zip(
        videoRepository.getAllViewersByDiamondSort(broadcastId, "0", BROADCAST_FANS_PAGE_SIZE),
        configRepository.liveConfig.firstOrError(),
        { page, config -> BroadcastFansZipObject(page, config.isModbotViewerEnabled, config.isLocationDisplayEnabled) }
    ).subscribeOn(Schedulers.io())

    /**
     * Every event type other than CREATE and UPDATE gives false.
     */
    internal fun isCreateOrUpdate(event: ChatEvent<SnsDiamond>) = when (event.type) {
        ChatEvent.EventType.CREATE, ChatEvent.EventType.UPDATE -> true
        else -> false
    }

    /**
     * An event with a null body is never treated as being for the broadcaster.
     */
    internal fun isForBroadcaster(event: ChatEvent<SnsDiamond>, broadcasterId: String) =
        event.`object`?.let { it.recipientNetworkUserId == broadcasterId } ?: false

    fun setModel(userId: String, weekDiamonds: Long, allTimeDiamonds: Long, broadcastId: String?) {
        // The model is skipped only when both totals are negative. For example, weekDiamonds -1
        // with allTimeDiamonds 5 is still pushed.
        if (weekDiamonds < 0 && allTimeDiamonds < 0) {
            return
        }

        modelSubject.onNext(
            FansTabModel(
                userId = userId,
                allRecord = allTimeDiamonds,
                weekRecord = weekDiamonds,
                broadcastId = broadcastId
            )
        )
    }

    fun resetScores() {
        // The copy is equal to the current model, but the BehaviorSubject re-emits it anyway,
        // which starts a fresh load. This does nothing if setModel has never pushed a model.
        modelSubject.value?.let { modelSubject.onNext(it.copy()) }
    }

    /**
     * With no subscriber to showDiamondsInfo at this moment, the signal is lost.
     */
    fun refresh() {
        refreshSubject.onNext(Unit)
    }

    /**
     * The trigger is lost in the same way if rechargeMenuEnabled is not subscribed.
     */
    fun requestOpenRecharge() {
        openRechargeSubject.onNext(Unit)
    }

    /**
     * This records the buy-currency screen opening, with the diamonds modal as its source.
     */
    fun trackBuyCurrencyScreenOpened() {
        snsTracker.track(
            TrackingEvent.LIVE_OPENED_BUY_CURRENCY_SCREEN,
            bundleOf(
                "source" to ConsumablesScreenType.DIAMONDS_MODAL
            ))
    }

    private companion object {
        /**
         * getBroadcastFans asks for this many viewers starting at offset "0", which is the first
         * page only.
         */
        const val BROADCAST_FANS_PAGE_SIZE = 20
    }

    /**
     * The data-class equality is what lets distinctUntilChanged drop repeats in
     * inStreamLeaderboardInfo.
     */
    data class InStreamLeaderboardInfo(
        val isLeaderboardEnabled: Boolean,
        val isGiftsEnabled: Boolean
    )

    /**
     * The map in showDiamondsInfo builds this from the gifts and cashout flags of each economy
     * config.
     */
    data class ShowDiamondsInfo(
        val giftsEnabled: Boolean,
        val cashoutEnabled: Boolean
    )
}
