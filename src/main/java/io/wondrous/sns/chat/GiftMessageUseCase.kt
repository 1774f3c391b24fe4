/*
 * Decides whether a streamer's first-gift chat message decoration is shown by combining the live
 * onboarding config with an end time stored for each user. An emission with a gift count of zero
 * and no stored end time starts the window and reports true. After that, each emission compares
 * the stored end time with the clock.
 */
package io.wondrous.sns.chat

import android.content.SharedPreferences
import time.Clock
import io.reactivex.functions.BiFunction
import io.wondrous.sns.chat.prefs.SnsStreamerFirstGiftMessageDecorationEndTimePreference
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.config.LiveOnboardingConfig
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GiftMessageUseCase @Inject constructor(
    configRepository: ConfigRepository,
    profileRepository: ProfileRepository,
    preferences: SharedPreferences,
    private val snsClock: Clock
) {
    private val onboardingConfig: Observable<LiveOnboardingConfig> = configRepository.liveConfig
        .map { it.liveOnboardingConfig }
        .subscribeOn(Schedulers.io())

    /**
     * The preference is keyed by the current user's objectId, so each account keeps its own end
     * time.
     */
    private val endTimePreference: Observable<SnsStreamerFirstGiftMessageDecorationEndTimePreference> = profileRepository.getCurrentUser()
        .toObservable()
        .map { SnsStreamerFirstGiftMessageDecorationEndTimePreference(preferences, it.objectId) }
        .subscribeOn(Schedulers.io())

    /**
     * Starts the decoration period when no gift has been received yet and reports
     * whether the decoration is currently active.
     */
    fun observeGiftMessageDecoration(giftCount: Long?): Observable<Boolean> {
        return Observable.combineLatest(
            onboardingConfig,
            endTimePreference,
            BiFunction l@{ config: LiveOnboardingConfig, endTimePreference: SnsStreamerFirstGiftMessageDecorationEndTimePreference ->
                if (!config.streamerFirstGiftMessageDecorationEnabled) {
                    return@l false
                }

                // When no end time is stored, a null or nonzero gift count never starts the window
                // and yields false.
                if (!endTimePreference.isSet()) {
                    if (giftCount != null && giftCount == 0L) {
                        // The duration is configured in hours, so a value of 24 stores the current
                        // time plus 86,400,000 ms.
                        endTimePreference.set(snsClock.currentTimeMillis() + TimeUnit.HOURS.toMillis(config.streamerFirstGiftMessageDecorationDuration.toLong()))
                        return@l true
                    }
                } else {
                    // Nothing here resets the stored end time, so once it passes the decoration
                    // stays off.
                    return@l endTimePreference.get() > snsClock.currentTimeMillis()
                }

                return@l false
            }
        )
    }
}
