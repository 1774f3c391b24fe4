package com.selvetor.safety

import com.meetme.utils.rxjava.toObservable
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Takes the user's last seen timestamp and the rule set in config and decides if the pledge
 * should display.
 */
class SafetyPledgeInterstitial
@Inject
constructor(
    private val features: SnsFeatures,
    configRepository: ConfigRepository,
    private val startTimePreference: SafetyPledgeStartTimePreference,
    private val seenPreference: SafetyPledgeSeenPreference
) {

    // The pledge counts as enabled only when both the feature flag and the config allow it.
    private val enabledSignal =
        configRepository.safetyConfig
            .map { config ->
                features.isEnabled(SnsFeature.SAFETY_PLEDGE) && config.getPledgeEnabled()
            }
            // Initialize the start time preference once the pledge is enabled
            .doOnNext {
                // Only enabled emissions touch the start time, so the initial delay starts from
                // when the pledge first becomes enabled.
                if(it) {
                    startTimePreference.recordStartIfUnset()
                }
            }

    // Due when the recurring interval has passed since it was last seen, or the initial delay has
    // passed since the start time.
    private val shouldShowSignal =
        configRepository.safetyConfig
            .map { config ->
                seenPreference.isDueAgain(config.getRecurringPledgeMillis()) ||
                        startTimePreference.isDueToStart(
                            if (config.getShowPledgeBackgroundCheckText()) {
                                // Background-check text has its own initial delay.
                                config.getInitialPledgeMillisBackgroundCheck()
                            } else {
                                config.getInitialPledgeMillis()
                            }
                        )
            }

    /**
     * This [Observable] combines whether the safety pledge is enabled and whether it is due.
     */
    val isEnabled: Observable<Boolean> =
        Observable.zip(
            enabledSignal.subscribeOn(Schedulers.io()),
            shouldShowSignal.subscribeOn(Schedulers.io()),
            BiFunction<Boolean, Boolean, Boolean> {
                // zip pairs emissions by position, so a result appears only after both signals
                // have emitted for the same config.
                enabled, shouldShow -> enabled && shouldShow
            })
            .flatMap { toObservable(it) }
            .subscribeOn(Schedulers.io())

    /**
     * Call this when the user has been shown the pledge, so we can show them the next one
     * after the configured duration.
     */
    fun markSeen() {
        // Restarts the recurring interval checked by isDueAgain.
        seenPreference.recordShown()
    }
}
