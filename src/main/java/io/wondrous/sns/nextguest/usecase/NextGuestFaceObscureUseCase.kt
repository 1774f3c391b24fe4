/*
 * Emits the next guest face obscure blur radius from each config update; updates where obscuring
 * is off, generally or for junior viewers, emit nothing.
 */
package io.wondrous.sns.nextguest.usecase

import io.wondrous.sns.data.ConfigRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NextGuestFaceObscureUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {

    fun execute(): Observable<Int> =
        configRepository.nextGuestConfig
            .map { it.faceObscureConfig }
            .filter { it.enabled && it.enabledForJuniorViewerLevel }
            .map { it.blurRadius }
            .subscribeOn(Schedulers.io())
}
