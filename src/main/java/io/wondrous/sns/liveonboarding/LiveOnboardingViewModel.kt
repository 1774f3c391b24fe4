/*
 * Turns UI events (gift animation end, gift send clicks, manual triggers, dismissals) and streams
 * from the config, the step cache and the viewer cooldown use case into Rx observables that tell
 * the view when to show onboarding dialogs or tooltips, open the gift menu or hide onboarding
 * views, and sends tracking events along the way. The public methods push into private subjects,
 * and the exposed observables combine those subjects with a shared, replayed config and a shared,
 * replayed viewer-active flag. Dismissals flow from dismissOnboarding into onboardingShown, which
 * saves the step as done and notifies the promotion repository. One chain subscribes at
 * construction and is disposed in onCleared; the others do nothing until the view subscribes.
 */
package io.wondrous.sns.liveonboarding

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PromotionRepository
import io.wondrous.sns.data.config.LiveOnboardingConfig
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.liveonboarding.OnboardingType
import io.wondrous.sns.data.rx.DefaultErrorConsumer
import io.wondrous.sns.liveonboarding.nue.LiveOnboardingNueDialogShowUseCase
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerFirstGiftCooldownUseCase
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerOnboardingState
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.util.extensions.doOnFirst
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tracking.Tracker

class LiveOnboardingViewModel @Inject constructor(
    configRepo: ConfigRepository,
    promotionRepo: PromotionRepository,
    liveOnboardingUseCase: LiveOnboardingNueDialogShowUseCase,
    cache: LiveOnboardingCacheUseCase,
    private val cooldownUseCase: ViewerFirstGiftCooldownUseCase,
    private val snsTracker: Tracker
) : ViewModel() {

    /**
     * A PublishSubject, so dismissals sent before onboardingShown is subscribed are lost.
     */
    private val onboardingDismissed = PublishSubject.create<OnboardingType>()
    /**
     * A BehaviorSubject, so a subscriber that arrives after the animation ended still receives the
     * last signal.
     */
    private val giftAnimationEndSubject = BehaviorSubject.create<Unit>()
    private val giftSendClicked = PublishSubject.create<Unit>()
    /**
     * Every Unit equals the previous one, so only the first emission passes distinctUntilChanged.
     */
    private val giftAnimationEnd = giftAnimationEndSubject.distinctUntilChanged()

    /**
     * Read inside the combiner only when the config or cache emits, so changing it does not
     * re-evaluate the streamer dialog by itself.
     */
    var enabled: Boolean = false

    /**
     * replay(1).refCount() shares one upstream subscription among all users and gives late
     * subscribers the latest config; the upstream is dropped when the last subscriber leaves.
     */
    private val liveOnboardingConfig =
        configRepo.liveConfig
            .map { it.liveOnboardingConfig }
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    // region NUE
    val nueOnboardingDialogShow: Observable<LiveDataEvent<Boolean>> =
        liveOnboardingUseCase.shouldShowNue
            .doOnFirst {
                // doOnFirst limits this to the first value, and the started event is sent only
                // when that value is true.
                if (it) {
                    trackOnboardingEvent(
                        TrackingEvent.LIVE_ONBOARDING_NUE_STEP_COMPLETED,
                        ONBOARDING_LIVE,
                        STATE_STARTED
                    )
                }
            }
            .map { LiveDataEvent(it) }

    /**
     * Example: with the dialog not yet shown, the flag enabled in the config, enabled set and a
     * delay of 5, the pair is (true, 5), so true is emitted 5 seconds later; a pair with false is
     * filtered out before the delay.
     */
    val streamerFirstGiftDialogShow =
        giftAnimationEnd
            .switchMap {
                Observable.combineLatest(
                    liveOnboardingConfig,
                    cache.observeStepCompleted(OnboardingType.STREAMER_FIRST_GIFT),
                    BiFunction { config: LiveOnboardingConfig, shown: Boolean ->
                        (!shown && config.streamerFirstGiftDialogEnabled && enabled) to config.streamerFirstGiftDialogDelaySec
                    }
                )
            }
            .filter { it.first }
            .switchMap {
                // switchMap drops a pending delay when a newer true pair arrives, so the timer
                // starts again.
                Observable.just(true)
                    .delay(it.second.toLong(), TimeUnit.SECONDS)
                    .doOnFirst {
                        trackOnboardingEvent(
                            TrackingEvent.LIVE_ONBOARDING_STREAMER_STEP_COMPLETED,
                            ONBOARDING_STREAMER,
                            STATE_STARTED
                        )
                    }
            }

    /**
     * A Completable turned into an Observable emits no items, so this stream only performs side
     * effects; a newer dismissal replaces the inner chain of the previous one.
     */
    val onboardingShown: Observable<Unit> =
        onboardingDismissed
            .switchMap { step ->
                cache.setStepState(step, true)
                    .switchMap {
                        // Errors from the repository are dropped by onErrorComplete, so a failed
                        // notification does not end the stream.
                        promotionRepo.onOnboardingShown(step)
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete()
                            .toObservable<Unit>()
                    }
            }
    // endregion

    // region Viewer
    val viewerOnboardingActive: Observable<Boolean> =
        cooldownUseCase.cooldownBlocking
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    /**
     * Example: while active with viewerGiftingLiveDuration 30, a 30 second timer starts and then
     * emits true; a new active value restarts the timer. withLatestFrom drops active values that
     * arrive before the cooldown config has emitted.
     */
    private val viewerFirstGiftTooltip =
        viewerOnboardingActive
            .withLatestFrom(cooldownUseCase.liveOnboardingConfig, BiFunction<Boolean, LiveOnboardingConfig, Long> { active, config ->
                if (active) {
                    // The duration is taken as seconds because the timer below uses
                    // TimeUnit.SECONDS.
                    config.viewerGiftingLiveDuration.toLong()
                } else {
                    -1L // -1 marks an inactive onboarding so it is filtered out below
                }
            })
            .filter { it != -1L }
            .switchMap {
                Observable.timer(it, TimeUnit.SECONDS)
                    .map { true }
            }

    private val viewerFirstGiftTriggerSubject = PublishSubject.create<Unit>()

    /**
     * When the tooltip timer fires, the active flag is checked again, so a viewer who stopped
     * being active in the meantime gets no actions.
     */
    private val viewerFirstGiftActions: Observable<Unit> =
        viewerFirstGiftTooltip
            .withLatestFrom(viewerOnboardingActive, BiFunction<Boolean, Boolean, Boolean> { _, enabled -> enabled })
            .filter { it }
            .switchMap {
                // The triggered event is sent only while the step is not yet marked done, and the
                // step is then saved as done.
                cache.observeStepCompleted(OnboardingType.VIEWER_ACTIONS_TRIGGERED)
                    .switchMap { completed ->
                        if (!completed) {
                            trackViewerStep(STEP_TRIGGERED)
                        }
                        cache.setStepState(OnboardingType.VIEWER_ACTIONS_TRIGGERED, true)
                    }
            }
            .subscribeOn(Schedulers.io())

    /**
     * Emits from the timer path and from triggerViewerFirstGift; the manual trigger is also passed
     * only while the viewer onboarding is active.
     */
    val allViewerFirstGiftActions =
        Observable.merge(
            viewerFirstGiftActions,
            viewerFirstGiftTriggerSubject
                .withLatestFrom(viewerOnboardingActive, BiFunction<Unit, Boolean, Boolean> { _, enabled ->
                    enabled
                })
                .filter { it }
                .map { Unit }
        )

    /**
     * Emits true if it should show the viewer first gift dialog onSendGiftClicked
     */
    private val viewerFirstGiftDialogEnabled =
        giftSendClicked
            .withLatestFrom(viewerOnboardingActive, BiFunction<Unit, Boolean, Boolean> { _, enabled ->
                enabled
            })
            .replay(1)
            .refCount()

    /**
     * Both splits share one replayed evaluation, so each click takes exactly one of the two paths.
     */
    val showViewerFirstGiftDialog = viewerFirstGiftDialogEnabled.filter { it }
    val openGiftMenu = viewerFirstGiftDialogEnabled.filter { !it }

    /**
     * Emits when the state becomes PAUSED, viewer gifting is enabled in the config and the
     * cooldown is not active; withLatestFrom drops paused states that arrive before both sources
     * have emitted.
     */
    val hideOnboardingViews =
        cooldownUseCase.onboardingState
            .filter { it == ViewerOnboardingState.PAUSED }
            .withLatestFrom(
                liveOnboardingConfig,
                cooldownUseCase.cooldownActive,
                Function3<ViewerOnboardingState, LiveOnboardingConfig, Boolean, Boolean>
                { _, config, active ->
                    config.viewerGiftingEnabled && !active
                }
            )
            .filter { it }
            .subscribeOn(Schedulers.io())
            .map { }

    /**
     * Declared before finishStub because property initializers run in order, and finishStub adds
     * to this container while it is being built.
     */
    private val disposables = CompositeDisposable()

    /**
     * Subscribes during construction; each FINISHED state dismisses VIEWER_FIRST_GIFT as if by
     * button, which sends the gift-sent event and feeds onboardingShown.
     */
    private val finishStub: Unit =
        cooldownUseCase.onboardingState
            .filter { it == ViewerOnboardingState.FINISHED }
            .map {
                dismissOnboarding(type = OnboardingType.VIEWER_FIRST_GIFT, dismissedByButton = true)
            }
            .ignoreElements()
            .subscribeOn(Schedulers.io())
            .subscribe({ }, DefaultErrorConsumer.instance()::onError)
            .also { disposables.add(it) }
            .let { }

    fun updateViewerOnboardingState(state: ViewerOnboardingState) {
        cooldownUseCase.setOnboardingState(state)
    }

    fun triggerViewerFirstGift() {
        viewerFirstGiftTriggerSubject.onNext(Unit)
    }
    // endregion

    fun onGiftAnimationEnded() {
        giftAnimationEndSubject.onNext(Unit)
    }

    fun onGiftSendClicked() {
        giftSendClicked.onNext(Unit)
    }

    fun onInterstitialDismissed() {
        trackViewerStep(STEP_INTERSTITIAL_DISMISSED)
    }

    /**
     * The PAUSED state is set before the subscriptions are disposed.
     */
    override fun onCleared() {
        updateViewerOnboardingState(ViewerOnboardingState.PAUSED)
        disposables.clear()
        super.onCleared()
    }

    /**
     * Tracking runs before the emission, so the event is sent even if nothing is subscribed to
     * onboardingShown.
     */
    fun dismissOnboarding(type: OnboardingType, dismissedByButton: Boolean = false) {
        trackOnboardingStep(type, dismissedByButton)
        onboardingDismissed.onNext(type)
    }

    /**
     * NUE_LIVE_TAB is tracked only when dismissed by button; types not listed send no event.
     */
    fun trackOnboardingStep(type: OnboardingType, dismissedByButton: Boolean = false) {
        when (type) {
            OnboardingType.STREAMER_FIRST_GIFT ->
                trackOnboardingEvent(TrackingEvent.LIVE_ONBOARDING_STREAMER_STEP_COMPLETED, ONBOARDING_STREAMER, STATE_COMPLETED)
            OnboardingType.NUE_LIVE_TAB ->
                if (dismissedByButton) {
                    trackOnboardingEvent(TrackingEvent.LIVE_ONBOARDING_NUE_STEP_COMPLETED, ONBOARDING_LIVE, STATE_COMPLETED)
                }
            OnboardingType.VIEWER_INTERSTITIAL -> trackViewerStep(STEP_INTERSTITIAL_SHOWN)
            OnboardingType.VIEWER_FIRST_GIFT -> trackViewerStep(STEP_GIFT_SENT)
            else -> {
            }
        }
    }

    /**
     * Sends the event with the onboarding kind and state as bundle extras.
     */
    private fun trackOnboardingEvent(event: TrackingEvent, onboarding: String, state: String) {
        snsTracker.track(
            event,
            bundleOf(
                KEY_ONBOARDING to onboarding,
                KEY_STATE to state,
            )
        )
    }

    /**
     * Every viewer step goes out as one event type, told apart by the step extra.
     */
    private fun trackViewerStep(step: String) {
        snsTracker.track(
            TrackingEvent.LIVE_ONBOARDING_VIEWER_STEP_COMPLETED,
            bundleOf(
                KEY_ONBOARDING to ONBOARDING_VIEWER,
                KEY_STEP to step,
            )
        )
    }

    private companion object {
        const val KEY_ONBOARDING = "onboarding"
        const val KEY_STATE = "state"
        const val KEY_STEP = "step"

        const val ONBOARDING_STREAMER = "streamer"
        const val ONBOARDING_VIEWER = "viewer"
        const val ONBOARDING_LIVE = "live"

        const val STATE_STARTED = "started"
        const val STATE_COMPLETED = "completed"

        const val STEP_TRIGGERED = "onboarding_triggered"
        const val STEP_INTERSTITIAL_DISMISSED = "interstitial_dismissed"
        const val STEP_INTERSTITIAL_SHOWN = "interstitial_shown"
        const val STEP_GIFT_SENT = "onboarding_gift_sent"
    }
}
