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
import org.funktionale.option.a
import org.funktionale.option.c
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
     * Starts false, so no feedback is shown until it is requested.
     */
    private val onShowViewerActiveFeedbackSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val viewerTimeBoostExpirationSubject: PublishSubject<Option<Boost>> = PublishSubject.create()
    private val streamerTimeBoostExpirationSubject: PublishSubject<Option<Boost>> = PublishSubject.create()

    private val timeBoostActivateAnimationSubject: PublishSubject<Unit> = PublishSubject.create()

    private val consumablesConfig: Observable<ConsumablesConfig> =
            configRepository.consumablesConfig
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .K()
                            .b1(1)
                            .q2()

    val viewerFeedbackLightingCount: Observable<Int> = consumablesConfig.G0 { it.viewerFeedbackLightingCount }

    private val levelEvents: Observable<RealtimeMessage> = levelRepository.getPrivateUserEvents()
                                           .T0(io.reactivex.schedulers.Schedulers.io())
                                           .f1()
                                           .b1(1)
                                           .q2()

    /**
     * A viewer or a streamer level change reloads the whole profile instead of patching it from
     * the message.
     */
    private val levelChangeEvents = levelEvents
            .d0 { it.type == MessageType.LEVELS_VIEWER_LEVEL_CHANGED || it.type == MessageType.LEVELS_STREAMER_LEVEL_CHANGED }
            .D1 { loadUserLevel() }

    /**
     * A timed boost activation both triggers the activation animation and reloads the profile, so
     * the new boost and its expiry are picked up.
     */
    private val timeBoostActivatedEvent = levelEvents
            .R0(LevelsBoostActivatedMessage::class.java)
            .d0 { it.boostType == ConsumablesBoostType.TIMED }
            .U { timeBoostActivateAnimationSubject.onNext(Unit) }
            .D1 { loadUserLevel() }

    // Adds the product image of the activated boost to the message
    val flatBoostActivated: Observable<LevelsBoostActivatedMessage> = levelEvents
            .R0(LevelsBoostActivatedMessage::class.java)
            .G0 { it.copy(productImageUrl = giftsRepository.getConsumablesProduct(it.productSku)?.productImageUrl) }
            .d0 { it.boostType == ConsumablesBoostType.FLAT }

    /**
     * The first load and every reload triggered by a level change or a timed boost activation feed
     * this profile. Only successful results are unwrapped to `data`.
     */
    private val levelProfile: Observable<UserLevelProfile> = Observable.J0(loadUserLevel(), levelChangeEvents, timeBoostActivatedEvent)
            .toResult()
            .d0 { it.isSuccess }
            .G0 { it.data }
            .K()
            .b1(1)
            .q2()

    /**
     * The `!!` relies on the check just before it, which passes only profiles whose viewer is
     * non-null.
     */
    private val viewerLevel: Observable<UserLevel> = levelProfile.d0 { x -> x.viewer != null }
            .G0 { x -> x.viewer!! }
            .K()
            .b1(1)
            .q2()

    /**
     * The `!!` relies on the check just before it, which passes only profiles whose streamer is
     * non-null.
     */
    private val streamerLevel: Observable<UserLevel> = levelProfile.d0 { x -> x.streamer != null }
            .G0 { x -> x.streamer!! }
            .K()
            .b1(1)
            .q2()

    val showStreamerProgressBar: Observable<Boolean> = onLevelProgressTypeSubject.d0 { it != LevelProgressType.NONE }
                                                                    .G0 { it == LevelProgressType.STREAMER }

    /**
     * NONE selects nothing. VIEWER selects the viewer level, and any other type selects the
     * streamer level.
     */
    val levelProgress: Observable<UserLevel> = onLevelProgressTypeSubject.d0 { it != LevelProgressType.NONE }
                                                .D1 { if (it == LevelProgressType.VIEWER) viewerLevel else streamerLevel }

    /**
     * Only a defined boost is handed to the expiration subject. An empty one never starts an
     * expiry timer.
     */
    private val activeViewerBoostOption: Observable<Option<Boost>> = viewerLevel.G0 { it.activeBoosts.a() }
                                                .U { if (it.isDefined()) viewerTimeBoostExpirationSubject.onNext(it) }
                                                .b1(1)
                                                .q2()

    private val activeStreamerBoostOption: Observable<Option<Boost>> = streamerLevel.G0 { it.activeBoosts.a() }
                                                .U { if (it.isDefined()) streamerTimeBoostExpirationSubject.onNext(it) }
                                                .b1(1)
                                                .q2()

    // Emits an empty option once the active boost has run out
    private val activeViewerBoostCombinedOption: Observable<Option<Boost>> = viewerTimeBoostExpirationSubject.D1 { Observable.R1(it.get().endDate - it.get().serverTimestamp, TimeUnit.MILLISECONDS).G0 { Option.a.a<Boost>() } }
                                                                    .N0(activeViewerBoostOption)
                                                                    .b1(1)
                                                                    .q2()

    /**
     * Delays by endDate minus serverTimestamp in milliseconds, then emits an empty option so the
     * streamer boost reads as ended. For example, endDate 1,060,000 and serverTimestamp 1,000,000
     * give a 60,000 ms (one minute) wait. Both times come from the boost, so the wait does not
     * depend on the device clock.
     */
    private val activeStreamerBoostCombinedOption: Observable<Option<Boost>> = streamerTimeBoostExpirationSubject.D1 { Observable.R1(it.get().endDate - it.get().serverTimestamp, TimeUnit.MILLISECONDS).G0 { Option.a.a<Boost>() } }
                                                                        .N0(activeStreamerBoostOption)
                                                                        .b1(1)
                                                                        .q2()

    /**
     * Each side becomes its boost's product SKU, or null when that side has no active or unexpired
     * boost.
     */
    val activeBoostsSkus: Observable<ActiveBoostsSkus> = Observable.l(activeViewerBoostCombinedOption, activeStreamerBoostCombinedOption,
            BiFunction { viewerBoost: Option<Boost>, streamerBoost: Option<Boost> -> ActiveBoostsSkus(viewerBoost.map { it.productSku }.orNull(), streamerBoost.map { it.productSku }.orNull()) }
    )

    /**
     * True only when a viewer boost is active, the config enables feedback, and the feedback has
     * been requested.
     */
    val showViewerActiveItemFeedback: Observable<Boolean> = Observable.k(activeViewerBoostCombinedOption.G0 { it.isDefined() },
                                                                consumablesConfig.G0 { it.viewerFeedbackEnabled },
                                                                onShowViewerActiveFeedbackSubject,
            { activeItemExist: Boolean, feedbackIsEnabled: Boolean, feedbackShouldBeShown: Boolean -> activeItemExist && feedbackIsEnabled && feedbackShouldBeShown })

    /**
     * Hiding the feedback yields no boost. Showing it yields the current viewer boost.
     */
    private val viewerActiveItemFeedback: Observable<Option<Boost>> = onShowViewerActiveFeedbackSubject.D1 { if (it) activeViewerBoostOption else Observable.a0() }
            .d0 { it.isDefined() }
            .b1(1)
            .q2()

    /**
     * The `isDefined` check guards the `get` that follows. A boost whose product name cannot be
     * found yields no title.
     */
    val viewerActiveItemFeedbackTitle: Observable<String> = viewerActiveItemFeedback
            .G0 { giftsRepository.getConsumablesProduct(it.get().productSku)?.name.c() }
            .d0 { it.isDefined() }
            .G0 { it.get() }

    /**
     * Remaining time in milliseconds, computed the same way as the expiry delay.
     */
    val viewerActiveItemFeedbackTimeToEnd: Observable<Long> = viewerActiveItemFeedback
            .G0 { it.get().endDate - it.get().serverTimestamp }

    /**
     * Activation animations are passed on only while the config enables them.
     */
    val showTimeBoostActivateAnimation: Observable<Unit> = consumablesConfig
            .G0 { it.timedBoostActivatedAnimationEnabled }
            .d0 { it }
            .D1 { timeBoostActivateAnimationSubject.A0() }

    val openLevelProgressView: LiveData<LiveDataEvent<LevelProgressType>> =
            LiveDataUtils.toLiveDataStreamFromObservable(onLevelProgressClickSubject
                                                                     .g2(onLevelProgressTypeSubject,
                                                                                     BiFunction { _: Unit, type: LevelProgressType -> type })
                                                                     .G0 { LiveDataEvent(it) })

    private fun loadUserLevel(): Observable<UserLevelProfile> = levelRepository.getUserLevel("me").subscribeOn(io.reactivex.schedulers.Schedulers.io())

    fun onLevelProgressClick() = onLevelProgressClickSubject.onNext(Unit)

    fun setLevelProgressType(type: LevelProgressType) = onLevelProgressTypeSubject.onNext(type)

    fun setViewerActiveItemFeedbackShown(show: Boolean) = onShowViewerActiveFeedbackSubject.onNext(show)

}
