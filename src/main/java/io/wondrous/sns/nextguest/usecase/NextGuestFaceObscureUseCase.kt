package io.wondrous.sns.nextguest.usecase

import io.wondrous.sns.data.ConfigRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NextGuestFaceObscureUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {

    /**
     * Face obscuring requires both enabled and enabledForJuniorViewerLevel to be true; the Int is
     * the configured blurRadius.
     */
    fun execute(): Observable<Int> =
        configRepository.getNextGuestConfig()
            .G0 { it.faceObscureConfig }
            .d0 { it.enabled && it.enabledForJuniorViewerLevel }
            .G0 { it.blurRadius }
            .subscribeOn(Schedulers.io())
}
