/*
 * Tracks a per-user gifting cooldown for viewer live onboarding, stored in shared preferences as a
 * pause end time keyed by the current user id. The config stream, the onboarding state subject and
 * the stored end time feed shared, replayed streams that say whether onboarding blocks, whether a
 * cooldown is active and when onboarding resets. A timer re-emits the end time once it passes.
 * Writes run as fire-and-forget subscriptions on the io scheduler.
 */
package io.wondrous.sns.liveonboarding.viewer.cooldown

import android.content.SharedPreferences
import time.Clock
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.LiveOnboardingConfig
import io.wondrous.sns.data.rx.DefaultErrorConsumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ViewerFirstGiftCooldownUseCase @Inject constructor(
    configRepository: ConfigRepository,
    profileRepository: SnsProfileRepository,
    preferences: SharedPreferences,
    private val snsClock: Clock
) {
    private val onboardingStateSubject = BehaviorSubject.createDefault(ViewerOnboardingState.NOT_STARTED)
    /**
     * Each state change, while subscribed, disarms criteriaEnabled, so a cooldown extension needs
     * the flag to be set again after the new state.
     */
    val onboardingState: Observable<ViewerOnboardingState> = onboardingStateSubject.doOnNext { criteriaEnabled = false }
        .replay(1).refCount()

    /**
     * Set from outside; extendCooldown only writes a new end time while this is true and then
     * clears it.
     */
    var criteriaEnabled = false

    private val cooldownPreference = profileRepository.currentUserId()
        .map { ViewerFirstGiftCooldownPreference(preferences, it) }
        .replay(1).refCount()

    val liveOnboardingConfig: Observable<LiveOnboardingConfig> = configRepository
        .liveConfig
        .map { config -> config.liveOnboardingConfig }
        .doOnNext {
            if (!it.viewerGiftingEnabled) {
                // Reset cooldown preferences when gifting is disabled in config
                clearPreference()
            }
        }
        .distinctUntilChanged()
        .replay(1).refCount()

    /**
     * An end time of 0 means no pause and Long.MAX_VALUE marks onboarding as finished.
     */
    private val pauseEndTimePref  = cooldownPreference.switchMap { it.toObservable() }
        .replay(1).refCount() // shared observable that replays the latest value

    /**
     * Emits the pause end time once the current time has reached it
     * and clears the cooldown preference at that moment
     */
    private val pauseEndTimeTimer = pauseEndTimePref.switchMap { pauseEndTime ->
        Observable.timer(pauseEndTime - snsClock.currentTimeMillis(), TimeUnit.MILLISECONDS)
            .map { pauseEndTime }
            .doOnNext { lastVal ->
                val now = snsClock.currentTimeMillis()
                // The check on values of 1 or more excludes 0, so an unset preference is never
                // deleted. For an end time of now+60000, the timer fires after 60 s and clears it.
                if (lastVal >= 1 && now >= lastVal) {
                    // Cooldown pause is over, reset cooldown preferences
                    clearPreference()
                }
            }
    }

    /**
     * Merging in the timer lets combined checks such as cooldownBlocking re-run when the pause
     * runs out, even though the stored value has not changed.
     */
    private val pauseEndTimeEvents: Observable<Long> = Observable.merge(pauseEndTimePref, pauseEndTimeTimer)

    /**
     * Emits true if cooldown is active
     */
    val cooldownActive = pauseEndTimePref
        .map { endTime -> endTime != 0L }
        .replay(1).refCount()

    /**
     * Emits true if gifting is enabled, ViewerOnboarding is started and no cooldown pause is running
     */
    val cooldownBlocking = Observable.combineLatest(
        liveOnboardingConfig,
        onboardingState,
        pauseEndTimeEvents
    ) { config, state, pauseEndTime ->
            config.viewerGiftingEnabled && (state == ViewerOnboardingState.STARTED) && (pauseEndTime <= snsClock.currentTimeMillis())
        }
        .distinctUntilChanged()
        .replay(1).refCount()

    /**
     * Emits when config turns gifting off or finishLiveOnboarding has stored Long.MAX_VALUE.
     */
    val onboardingResetSignal = Observable.merge(
        liveOnboardingConfig.map { config -> config.viewerGiftingEnabled }.filter { enabled -> !enabled },
        pauseEndTimePref.map { time -> time == Long.MAX_VALUE }.filter { timeOver -> timeOver },
    ).map { Unit }

    fun setOnboardingState(state: ViewerOnboardingState) {
        onboardingStateSubject.onNext(state)
    }

    fun clearPreference() {
        cooldownPreference.filter { it.isSet() }
            .map { it.delete() }
            .quietly()
    }

    fun finishLiveOnboarding() {
        // Long.MAX_VALUE fires onboardingResetSignal and stops extendCooldown from writing again.
        cooldownPreference.map { it.set(Long.MAX_VALUE) }
            .quietly()
        setOnboardingState(ViewerOnboardingState.FINISHED)
    }

    fun extendCooldown() {
        Observable.combineLatest(liveOnboardingConfig, pauseEndTimeEvents, cooldownPreference) { config, pauseEndTime, pausePref  ->
            if (config.viewerGiftingEnabled && criteriaEnabled && pauseEndTime <= snsClock.currentTimeMillis() && pausePref.get() != Long.MAX_VALUE) {
                // With an interval of 5, the new end time is now + 300000 ms. Clearing
                // criteriaEnabled stops the re-emission that this write causes from extending
                // again.
                pausePref.set(snsClock.currentTimeMillis() + TimeUnit.MINUTES.toMillis(config.viewerGiftingTriggerInterval.toLong()))
                criteriaEnabled = false
            }
        }.quietly()
    }

    /**
     * The returned Disposable is dropped, and errors go to DefaultErrorConsumer.
     */
    private fun <T : Any> Observable<T>.quietly() {
        this.ignoreElements()
            .subscribeOn(Schedulers.io()).subscribe(DefaultErrorConsumer.create())
    }
}
