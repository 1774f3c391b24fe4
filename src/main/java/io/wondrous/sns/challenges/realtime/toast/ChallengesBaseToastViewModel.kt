/*
 * Maps the challenges config to its status-notification duration in milliseconds and subscribes on
 * the IO scheduler, for the toast's timed display.
 */
package io.wondrous.sns.challenges.realtime.toast

import androidx.lifecycle.ViewModel
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject

internal class ChallengesBaseToastViewModel @Inject constructor(
    configRepository: ConfigRepository
) : ViewModel() {

    val durationInMs = configRepository.challengesConfig
        .map {
            it.statusNotificationsDurationInMs
        }
        .subscribeOn(Schedulers.io())
}
