/*
 * Turns the user's level profile, realtime level events and consumables config into streams for a
 * level progress bar, active boost indicators and boost feedback. The profile is loaded once and
 * loaded again on each level-change or timed-boost event. The result is split into viewer and
 * streamer levels, and each level's first active boost is paired with a timer that clears it when
 * it runs out. The view sets the progress type and the feedback flag through the setter methods,
 * and those inputs gate which streams emit.
 */
package io.wondrous.sns.economy

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.toResult
import io.reactivex.functions.BiFunction
import io.wondrous.sns.consumables.useboost.data.ActiveBoostsSkus
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.config.ConsumablesConfig
import io.wondrous.sns.data.consumables.ConsumablesBoostType
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.levels.Boost
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.model.levels.UserLevelProfile
import io.wondrous.sns.data.model.levels.realtime.LevelsBoostActivatedMessage
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Observable
import org.funktionale.option.Option
import org.funktionale.option.firstOption
import org.funktionale.option.toOption
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class LevelsGiftsViewModel @Inject constructor(
        configRepository: ConfigRepository,
        giftsRepository: GiftsRepository,
        private val levelRepository: LevelRepository
) : ViewModel() {

    enum class LevelProgressType {
        VIEWER, STREAMER, NONE
    }

    private val onLevelProgressTypeSubject: PublishSubject<LevelProgressType> = PublishSubject.create()
    private val onLevelProgressClickSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Starts as false, so the combineLatest in showViewerActiveItemFeedback gets this input at
     * once and never waits for the view to call the setter.
     */
    private val onShowViewerActiveFeedbackSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Fed from activeViewerBoostOption and read by activeViewerBoostCombinedOption, which starts
     * an expiry timer for each boost pushed here.
     */
    private val viewerTimeBoostExpirationSubject: PublishSubject<Option<Boost>> = PublishSubject.create()
    private val streamerTimeBoostExpirationSubject: PublishSubject<Option<Boost>> = PublishSubject.create()

    private val timeBoostActivateAnimationSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Shared by all config-derived streams: one upstream subscription, equal configs skipped, and
     * the latest config replayed to late subscribers until the last one unsubscribes.
     */
    private val consumablesConfig: Observable<ConsumablesConfig> =
            configRepository.consumablesConfig
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .distinctUntilChanged()
                            .replay(1)
                            .refCount()

    val viewerFeedbackLightingCount: Observable<Int> = consumablesConfig.map { it.viewerFeedbackLightingCount }

    /**
     * One shared subscription to the private realtime events, fanned out to the level-change,
     * timed-boost and flat-boost streams below.
     */
    private val levelEvents: Observable<RealtimeMessage> = levelRepository.getPrivateUserEvents()
                                           .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                           .toObservable()
                                           .replay(1)
                                           .refCount()

    /**
     * switchMap drops a reload still in flight when a newer level-change message arrives, so only
     * the latest reload's profile comes through.
     */
    private val levelChangeEvents = levelEvents
            .filter { it.type == MessageType.LEVELS_VIEWER_LEVEL_CHANGED || it.type == MessageType.LEVELS_STREAMER_LEVEL_CHANGED }
            .switchMap { loadUserLevel() }

    /**
     * The animation trigger is pushed before the reload starts, so it does not wait for the
     * profile. It only fires while levelProfile has subscribers, because nothing else subscribes
     * to this stream.
     */
    private val timeBoostActivatedEvent = levelEvents
            .ofType(LevelsBoostActivatedMessage::class.java)
            .filter { it.boostType == ConsumablesBoostType.TIMED }
            .doOnNext { timeBoostActivateAnimationSubject.onNext(Unit) }
            .switchMap { loadUserLevel() }

    // Adds the product image of the activated boost to the message
    val flatBoostActivatedEvents: Observable<LevelsBoostActivatedMessage> = levelEvents
            .ofType(LevelsBoostActivatedMessage::class.java)
            .map { it.copy(boostImageUrl = giftsRepository.getConsumableProduct(it.productSku)?.productImageUrl) }
            .filter { it.boostType == ConsumablesBoostType.FLAT }

    /**
     * Combines the first load with every reload. Failed loads are dropped instead of ending the
     * stream, and a reload that returns an equal profile emits nothing new.
     */
    private val levelProfile: Observable<UserLevelProfile> = Observable.merge(loadUserLevel(), levelChangeEvents, timeBoostActivatedEvent)
            .toResult()
            .filter { it.isSuccess }
            .map { it.data!! }
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    /**
     * Profiles without a viewer level are skipped, so this keeps the last known viewer level
     * instead of emitting nothing or null.
     */
    private val viewerLevel: Observable<UserLevel> = levelProfile.filter { x -> x.viewer != null }
            .map { x -> x.viewer!! }
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    private val streamerLevel: Observable<UserLevel> = levelProfile.filter { x -> x.streamer != null }
            .map { x -> x.streamer!! }
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    /**
     * NONE is filtered out, so that type leaves the bar as it was. VIEWER maps to false and
     * STREAMER to true.
     */
    val showStreamerProgressBar: Observable<Boolean> = onLevelProgressTypeSubject.filter { it != LevelProgressType.NONE }
                                                                    .map { it == LevelProgressType.STREAMER }

    /**
     * switchMap moves to the chosen level stream. Its replay hands over the latest level at once,
     * and later profile updates keep flowing until the type changes again.
     */
    val levelProgress: Observable<UserLevel> = onLevelProgressTypeSubject.filter { it != LevelProgressType.NONE }
                                                .switchMap { if (it == LevelProgressType.VIEWER) viewerLevel else streamerLevel }

    /**
     * Only the first entry of activeBoosts is used. An empty list maps to an empty option, and
     * that empty option is not sent to the expiry subject.
     */
    private val activeViewerBoostOption: Observable<Option<Boost>> = viewerLevel.map { it.activeBoosts.firstOption() }
                                                .doOnNext { if (it.isDefined()) viewerTimeBoostExpirationSubject.onNext(it) }
                                                .replay(1)
                                                .refCount()

    private val activeStreamerBoostOption: Observable<Option<Boost>> = streamerLevel.map { it.activeBoosts.firstOption() }
                                                .doOnNext { if (it.isDefined()) streamerTimeBoostExpirationSubject.onNext(it) }
                                                .replay(1)
                                                .refCount()

    // Emits an empty option once the active boost has run out
    private val activeViewerBoostCombinedOption: Observable<Option<Boost>> = viewerTimeBoostExpirationSubject.switchMap { Observable.timer(it.get().endDate - it.get().serverTimestamp, TimeUnit.MILLISECONDS).map { Option.empty<Boost>() } }
                                                                    .mergeWith(activeViewerBoostOption)
                                                                    .replay(1)
                                                                    .refCount()

    /**
     * The timer delay is endDate minus serverTimestamp in milliseconds. For example, 10000 and
     * 4000 give an empty option 6 seconds later. switchMap cancels the old timer when a newer
     * boost arrives. The merge subscribes to the subject before the boost stream, so the boost
     * pushed in doOnNext reaches the timer.
     */
    private val activeStreamerBoostCombinedOption: Observable<Option<Boost>> = streamerTimeBoostExpirationSubject.switchMap { Observable.timer(it.get().endDate - it.get().serverTimestamp, TimeUnit.MILLISECONDS).map { Option.empty<Boost>() } }
                                                                        .mergeWith(activeStreamerBoostOption)
                                                                        .replay(1)
                                                                        .refCount()

    /**
     * combineLatest emits nothing until both the viewer and streamer options have emitted once.
     * That needs a profile with both levels. After that, an empty option gives a null SKU on its
     * side.
     */
    val activeBoostsSkus: Observable<ActiveBoostsSkus> = Observable.combineLatest(activeViewerBoostCombinedOption, activeStreamerBoostCombinedOption,
            BiFunction { viewerBoost: Option<Boost>, streamerBoost: Option<Boost> -> ActiveBoostsSkus(viewerBoost.map { it.productSku }.orNull(), streamerBoost.map { it.productSku }.orNull()) }
    )

    /**
     * True only while a viewer boost is active, the config enables viewer feedback and the view
     * has asked for it. A change to any of the three inputs emits again.
     */
    val showViewerActiveItemFeedback: Observable<Boolean> = Observable.combineLatest(activeViewerBoostCombinedOption.map { it.isDefined() },
                                                                consumablesConfig.map { it.viewerFeedbackEnabled },
                                                                onShowViewerActiveFeedbackSubject,
            { activeItemExist: Boolean, feedbackIsEnabled: Boolean, feedbackShouldBeShown: Boolean -> activeItemExist && feedbackIsEnabled && feedbackShouldBeShown })

    /**
     * Reads the raw boost option, not the combined one, so a boost that runs out does not clear
     * this stream. Setting the flag to false drops the inner source, so nothing new emits.
     */
    private val viewerActiveItemFeedback: Observable<Option<Boost>> = onShowViewerActiveFeedbackSubject.switchMap { if (it) activeViewerBoostOption else Observable.empty() }
            .filter { it.isDefined() }
            .replay(1)
            .refCount()

    /**
     * Messages whose SKU has no product, or whose product has no name, are skipped.
     */
    val viewerActiveItemFeedbackTitle: Observable<String> = viewerActiveItemFeedback
            .map { giftsRepository.getConsumableProduct(it.get().productSku)?.name.toOption() }
            .filter { it.isDefined() }
            .map { it.get() }

    /**
     * Time left as computed from the fetched boost, not from the current clock. For example,
     * endDate 90000 and serverTimestamp 30000 give 60000 ms.
     */
    val viewerActiveItemFeedbackTimeToEnd: Observable<Long> = viewerActiveItemFeedback
            .map { it.get().endDate - it.get().serverTimestamp }

    /**
     * Only animation triggers pushed after the config enables the animation get through. Earlier
     * triggers are lost, because the subject does not replay.
     */
    val showTimeBoostActivateAnimation: Observable<Unit> = consumablesConfig
            .map { it.timedBoostActivatedAnimationEnabled }
            .filter { it }
            .switchMap { timeBoostActivateAnimationSubject.hide() }

    /**
     * A click pairs with the most recently set progress type, NONE included. Clicks made before
     * any type was set are dropped by withLatestFrom. Each result is wrapped in a LiveDataEvent.
     */
    val openLevelProgressView: LiveData<LiveDataEvent<LevelProgressType>> =
            LiveDataUtils.toLiveDataStreamFromObservable(onLevelProgressClickSubject
                                                                     .withLatestFrom(onLevelProgressTypeSubject,
                                                                                     BiFunction { _: Unit, type: LevelProgressType -> type })
                                                                     .map { LiveDataEvent(it) })

    /**
     * Runs the repository request on the io scheduler each time it is subscribed, so every merge
     * or switchMap that uses it triggers its own request.
     */
    private fun loadUserLevel(): Observable<UserLevelProfile?> = levelRepository.getUserLevel("me").subscribeOn(io.reactivex.schedulers.Schedulers.io())

    fun onLevelProgressClick() = onLevelProgressClickSubject.onNext(Unit)

    /**
     * Drives the progress bar, levelProgress and the type used by openLevelProgressView.
     */
    fun setLevelProgressType(type: LevelProgressType) = onLevelProgressTypeSubject.onNext(type)

    /**
     * Turns the viewer feedback streams on or off. The last value is kept for new subscribers of
     * showViewerActiveItemFeedback.
     */
    fun setViewerActiveItemFeedbackShown(show: Boolean) = onShowViewerActiveFeedbackSubject.onNext(show)

}
