/*
 * Runs the challenges onboarding overlay as a reactive state machine fed by UI events. The view
 * reports events through the notify, set, enable and disable methods, which push into subjects. A
 * per-user completion flag, broadcast readiness and the challenges config's enabled flag combine
 * into onboardingEnabled, which gates a shared, replayed step stream. Most outputs read the latest
 * step with withLatestFrom to decide what to show, hide or dismiss. onceStep records steps in a
 * shared mutable list so each step fires once, and reaching the claimed step writes completion to
 * preferences; side effects run only while the matching getter's stream is subscribed.
 */
package io.wondrous.sns.challenges.onboarding

import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.RectF
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingContent
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingPreferences
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import javax.inject.Inject

/**
 * The SharedPreferences are wrapped per current user id, so completion is stored separately for
 * each user.
 */
class ChallengesOnboardingViewModel @Inject constructor(
        configRepository: ConfigRepository,
        profileRepository: SnsProfileRepository,
        preferences: SharedPreferences) : ViewModel() {

    private val stepSubject = PublishSubject.create<ChallengesOnboardingStep>()
    private val broadcastReadySubject = BehaviorSubject.create<Boolean>()
    private val dismissSubject = PublishSubject.create<Unit>()
    /**
     * Starts false so withLatestFrom readers always have a value; content sets it true and
     * overlayDismissed sets it back to false.
     */
    private val overlayVisibleSubject = BehaviorSubject.createDefault(false)
    private val hideOverlaySubject = PublishSubject.create<Unit>()
    private val contentShownSubject = PublishSubject.create<Unit>()

    private val contentHiddenSubject = PublishSubject.create<Unit>()
    private val overflowClickedSubject = PublishSubject.create<Unit>()
    private val battleSubject = BehaviorSubject.create<Boolean>()
    /**
     * replay(1).refCount() shares one preferences wrapper between onboardingEnabled and
     * claimedOnboardingStep while either is subscribed; a new user id builds a new wrapper.
     */
    private val onboardingPreferences = profileRepository.currentUserId()
        .map { userId -> ChallengesOnboardingPreferences(preferences, userId) }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * distinctUntilChanged keeps repeated identical configs from re-emitting through
     * onboardingEnabled.
     */
    private val challengesConfig = configRepository.challengesConfig
        .subscribeOn(Schedulers.io())
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    private val broadcastModeChangedSubject = PublishSubject.create<Unit>()

    private val anchorSubject = BehaviorSubject.create<RectF>()
    private val prizeClaimedSubject = PublishSubject.create<Unit>()

    // Steps already shown, so each step is only shown once
    private val onboardingStepsList = mutableListOf<ChallengesOnboardingStep>()

    /**
     * Only changes pass: calling enableBroadcastReady twice emits true once.
     */
    private val broadcastReady = broadcastReadySubject.hide().distinctUntilChanged()
    fun getBroadcastReady() = broadcastReady

    private val claimPrizeOverlaySubject = PublishSubject.create<Unit>()
    /**
     * Emits whether the onboarding overlay was visible when the claim-prize overlay hid. true
     * hides content through hideContent, and false triggers ONBOARDING_CHALLENGE_CLAIMED.
     */
    private val claimPrizeOverlayVisible = claimPrizeOverlaySubject
        .withLatestFrom(overlayVisibleSubject) { _, visible -> visible }
        .replay(1)
        .refCount()

    /**
     * Emits only after all three sources have emitted, and broadcastReadySubject has no default.
     * Example: complete=false, ready=true, enabled=true gives true, and flipping any one of them
     * gives false.
     */
    private val onboardingEnabled = Observable.combineLatest(
            onboardingPreferences.switchMap { it.observe() },
            broadcastReady.map { it },
            challengesConfig.map { it.enabled },
            Function3<Boolean, Boolean, Boolean, Boolean> { complete, ready, enabled -> !complete && ready && enabled }
    )
    .replay(1)
    .refCount()

    private val overflowVisibilitySubject = PublishSubject.create<Boolean>()
    /**
     * An overflow-visible request passes only while no overlay is shown. Example: visible=true
     * with overlayVisible=true maps to false and is filtered out.
     */
    private val overflowVisibility = overflowVisibilitySubject
        .withLatestFrom(overlayVisibleSubject) { visible, overlayVisible -> visible && !overlayVisible }
        .filter { it }

    private val stepTriggered = Observable.merge(
        overflowVisibility.map { ChallengesOnboardingStep.BROADCAST_MENU },
        broadcastReady.map { ChallengesOnboardingStep.CHALLENGE },
        prizeClaimedSubject.map { ChallengesOnboardingStep.BROADCAST_MENU },
        claimPrizeOverlayVisible.filter { !it }.map { ChallengesOnboardingStep.ONBOARDING_CHALLENGE_CLAIMED }
    )

    /**
     * switchMap drops the inner stream when enabled turns false, so steps pushed meanwhile are
     * lost rather than queued. replay(1) keeps the latest step for the many withLatestFrom
     * readers.
     */
    private val onboardingStep = onboardingEnabled.switchMap { enabled ->
        if (enabled) {
            Observable.merge(stepSubject, stepTriggered)
        } else {
            Observable.empty<ChallengesOnboardingStep>()
        }
    }.replay(1)
        .refCount()

    private val anchorNotFoundSubject = PublishSubject.create<Unit>()
    /**
     * Removing the current step from the shown list lets onceStep fire it again on a later
     * emission. Through overlayDismissed, it also marks the overlay hidden.
     */
    private val anchorNotFound = anchorNotFoundSubject
            .withLatestFrom(onboardingStep) { _, step ->
                onboardingStepsList.remove(step)
            }
            .map { }

    /**
     * A mode change dismisses only during the two menu steps. The dismiss is pushed into
     * dismissSubject, so it also flows through overlayDismissed.
     */
    private val broadcastModeChanged = broadcastModeChangedSubject
            .withLatestFrom(onboardingStep) { _, step ->
                step == ChallengesOnboardingStep.BROADCAST_MENU || step == ChallengesOnboardingStep.OVERFLOW_MENU
            }
            .filter { it }
            .doOnNext { dismissSubject.onNext(Unit) }
            .map { }

    /**
     * Resetting visibility here is what lets overflowVisibility and later content pass again.
     */
    private val overlayDismissed = Observable.merge(anchorNotFound, dismissSubject)
            .doOnNext { overlayVisibleSubject.onNext(false) }

    /**
     * Each anchor rect is paired with the current visibility and step, and emits nothing until
     * onboardingStep has emitted once.
     */
    private val content = anchorSubject
        .withLatestFrom(overlayVisibleSubject, AnchorVisiblePairer)
        .withLatestFrom(onboardingStep, AnchorStepTriplet)
        .map(ContentForStepMapper)
        .doOnNext { overlayVisibleSubject.onNext(true) }
        .replay(1)
        .refCount()

    internal fun getContent() = content

    /**
     * Content hides on an explicit overlay-hidden event, on an overflow click, or when the
     * claim-prize overlay hid while onboarding was visible.
     */
    private val hideContent = Observable.merge(
            hideOverlaySubject,
            overflowClickedSubject,
            claimPrizeOverlayVisible.filter { it }.map {}
    )

    /**
     * Hiding content advances the flow: BROADCAST_MENU moves to OVERFLOW_MENU, OVERFLOW_MENU
     * dismisses, and ONBOARDING_CHALLENGE_CLAIMED is pushed again. These steps happen only while
     * getContentHidden is subscribed.
     */
    private val contentHidden = contentHiddenSubject.withLatestFrom(onboardingStep) { _, step ->
        when (step) {
            ChallengesOnboardingStep.BROADCAST_MENU -> stepSubject.onNext(ChallengesOnboardingStep.OVERFLOW_MENU)
            ChallengesOnboardingStep.OVERFLOW_MENU -> dismissSubject.onNext(Unit)
            ChallengesOnboardingStep.ONBOARDING_CHALLENGE_CLAIMED -> stepSubject.onNext(ChallengesOnboardingStep.ONBOARDING_CHALLENGE_CLAIMED)
            else -> {
            }
        }
        step
    }.map { }

    /**
     * Places content below the anchor's horizontal center, truncating to ints. Example: RectF(10,
     * 20, 50, 60) gives Point(30, 60).
     */
    private val contentPosition = anchorSubject.map {
        val x = it.centerX().toInt()
        val y = it.bottom.toInt()
        Point(x, y)
    }

    /**
     * Entering or leaving a battle during either menu step dismisses the overlay, and the battle
     * flag passes through unchanged.
     */
    private val battleState = battleSubject
        .withLatestFrom(onboardingStep) { isBattle, step ->
            if (step == ChallengesOnboardingStep.BROADCAST_MENU || step == ChallengesOnboardingStep.OVERFLOW_MENU) {
                dismissSubject.onNext(Unit)
            }
            isBattle
        }

    private val broadcastMenuStep = onceStep(onboardingStep, ChallengesOnboardingStep.BROADCAST_MENU)

    /**
     * Content shown for BROADCAST_MENU enables the overflow button.
     */
    private val overflowEnabled = contentShownSubject
            .withLatestFrom(onboardingStep) { _, step -> step }
            .filter { it == ChallengesOnboardingStep.BROADCAST_MENU }
            .map {  }

    private val overflowViewVisible = onboardingStep.map { it == ChallengesOnboardingStep.BROADCAST_MENU }

    private val overflowMenuStep = onceStep(onboardingStep, ChallengesOnboardingStep.OVERFLOW_MENU)
    private val overflowClicked = overflowClickedSubject.hide()

    /**
     * Emits true for an overflow click made during BROADCAST_MENU, and false for a click at any
     * other step.
     */
    private val overflowMenuVisible = overflowClickedSubject.withLatestFrom(onboardingStep) { _, step ->
        step == ChallengesOnboardingStep.BROADCAST_MENU
    }

    /**
     * Emits true only when the shown content belongs to OVERFLOW_MENU.
     */
    private val revealOverlayEnabled = contentShownSubject
        .withLatestFrom(onboardingStep) { _, step -> step }
        .map { it == ChallengesOnboardingStep.OVERFLOW_MENU }

    /**
     * The same hide event that makes contentHidden dismiss OVERFLOW_MENU also opens challenges
     * here.
     */
    private val openChallenges = contentHiddenSubject
            .withLatestFrom(onboardingStep) { _, step -> step }
            .filter { it == ChallengesOnboardingStep.OVERFLOW_MENU }
            .map { }

    private val challengeAnimationEndSubject = PublishSubject.create<Unit>()

    private val challengeStep = onceStep(onboardingStep, ChallengesOnboardingStep.CHALLENGE)

    private val animateOnboardingChallenge = contentShownSubject
        .withLatestFrom(onboardingStep) { _, step -> step == ChallengesOnboardingStep.CHALLENGE }

    private val challengeAnimationEnd = challengeAnimationEndSubject.map { }

    /**
     * The shown list is checked only when onboardingEnabled emits, so a later CHALLENGE record
     * does not update this until the next emission. The animation end forces false.
     */
    private val onboardingChallengeOnboardingEnabled = onboardingEnabled
        .map { it && !onboardingStepsList.contains(ChallengesOnboardingStep.CHALLENGE) }
        .mergeWith(challengeAnimationEndSubject.map { false })

    // Marks the onboarding as completed once the claimed step is reached
    private val claimedOnboardingStep = onceStep(onboardingStep, ChallengesOnboardingStep.ONBOARDING_CHALLENGE_CLAIMED)
        .switchMap {
            // The replayed preferences instance delivers immediately, so each claim writes true
            // once per current wrapper.
            onboardingPreferences
                .map { it.set(true) }
                .map {  }
        }

    private val challengesClaimSubject = PublishSubject.create<Unit>()

    /**
     * The claim stays enabled from notifyChallengeClaimed until the challenge animation ends.
     */
    private val challengesClaimEnabled = Observable.merge(
            challengesClaimSubject.map { true },
            challengeAnimationEnd.map { false }
    )

    /**
     * Without a subscriber here, the CHALLENGE and claimed steps are neither recorded nor
     * persisted.
     */
    private val onboardingSteps = Observable.merge(challengeStep, claimedOnboardingStep)
    fun getOnboardingSteps() = onboardingSteps

    // Emits only the first time the given step occurs and records it as shown
    internal fun onceStep(stepProvider: Observable<ChallengesOnboardingStep>, step: ChallengesOnboardingStep): Observable<Unit> {
        // Because the list is shared, if two subscribers see the same step, only the first passes;
        // its add makes the second subscriber's contains check true.
        return stepProvider
                .filter { it == step && !onboardingStepsList.contains(it) }
                .doOnNext {
                    onboardingStepsList.add(it)
                }.map { }
    }

    fun getChallengesClaimEnabled() = challengesClaimEnabled

    fun getOnboardingChallengeOnboardingEnabled() = onboardingChallengeOnboardingEnabled

    fun getOverlayDismissed(): Observable<Unit> = overlayDismissed

    fun getHideContent(): Observable<Unit> = hideContent

    fun getAnimateOnboardingChallenge() = animateOnboardingChallenge

    fun getContentHidden(): Observable<Unit> = contentHidden

    fun getOverflowEnabled(): Observable<Unit> = overflowEnabled

    fun getOverflowMenuStep(): Observable<Unit> = overflowMenuStep

    fun getOverflowClicked() = overflowClicked

    fun getRevealOverlayEnabled() = revealOverlayEnabled

    fun getOverflowMenuVisible() = overflowMenuVisible

    fun getOverflowViewVisible() = overflowViewVisible

    fun getOpenChallenges() = openChallenges

    fun getContentPosition(): Observable<Point> = contentPosition

    fun getBattleState() = battleState

    fun getBroadcastMenuStep(): Observable<Unit> = broadcastMenuStep

    fun getBroadcastModeChanged() = broadcastModeChanged

    fun getChallengeAnimationEnd(): Observable<Unit>  = challengeAnimationEnd

    /**
     * Use this when the view cannot locate the anchor for the current step.
     */
    fun notifyAnchorNotFound() {
        anchorNotFoundSubject.onNext(Unit)
    }

    fun enableBattle() {
        battleSubject.onNext(true)
    }

    fun disableBattle() {
        battleSubject.onNext(false)
    }

    fun notifyBroadcastModeChanged() {
        broadcastModeChangedSubject.onNext(Unit)
    }

    fun notifyPrizeClaimed() {
        prizeClaimedSubject.onNext(Unit)
    }

    /**
     * The outcome depends on overlay visibility at this moment; see claimPrizeOverlayVisible.
     */
    fun notifyClaimPrizeOverlayHidden() {
        claimPrizeOverlaySubject.onNext(Unit)
    }

    fun notifyDismissed() {
        dismissSubject.onNext(Unit)
    }

    fun notifyContentHidden() {
        contentHiddenSubject.onNext(Unit)
    }

    /**
     * Each rect drives both the content and the contentPosition.
     */
    fun setAnchorRect(rectF: RectF) {
        anchorSubject.onNext(rectF)
    }

    fun notifyContentShown() {
        contentShownSubject.onNext(Unit)
    }

    fun notifyOverflowClicked() {
        overflowClickedSubject.onNext(Unit)
    }

    fun notifyOverlayHidden() {
        hideOverlaySubject.onNext(Unit)
    }

    /**
     * The first call to enable or disable is required before onboardingEnabled can emit at all.
     */
    fun enableBroadcastReady() {
        broadcastReadySubject.onNext(true)
    }

    fun disableBroadcastReady() {
        broadcastReadySubject.onNext(false)
    }

    fun setOverflowVisible(visible: Boolean) {
        overflowVisibilitySubject.onNext(visible)
    }

    fun notifyChallengeAnimationEnd() {
        challengeAnimationEndSubject.onNext(Unit)
    }

    /**
     * Enables the claim until notifyChallengeAnimationEnd is called.
     */
    fun notifyChallengeClaimed() {
        challengesClaimSubject.onNext(Unit)
    }
}
