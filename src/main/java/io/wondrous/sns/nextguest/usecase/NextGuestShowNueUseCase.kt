/*
 * Emits, for each next guest config update, whether the new user experience should be shown,
 * working on the io scheduler.
 */
package io.wondrous.sns.nextguest.usecase

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.nextguest.NextGuestNuePreference
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NextGuestShowNueUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    private val nuePreference: NextGuestNuePreference
) {

    fun execute(): Observable<Boolean> =
        configRepository.nextGuestConfig
            .map {
                // True only when the config enables it and the stored preference reads false.
                it.newUserExperienceEnabled && !nuePreference.get()
            }
            .subscribeOn(Schedulers.io())
}
