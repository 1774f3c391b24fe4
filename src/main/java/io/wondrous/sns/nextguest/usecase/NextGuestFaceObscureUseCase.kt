package io.wondrous.sns.nextguest.usecase

import io.wondrous.sns.data.ConfigRepository
import nj.f_2
import ok.a_2
import javax.inject.Inject

class NextGuestFaceObscureUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {

    /**
     * Face obscuring requires both enabled and enabledForJuniorViewerLevel to be true; the Int is
     * the configured blurRadius.
     */
    fun execute(): f_2<Int> =
        configRepository.getNextGuestConfig()
            .G0 { it.faceObscureConfig }
            .d0 { it.enabled && it.enabledForJuniorViewerLevel }
            .G0 { it.blurRadius }
            .A1(a_2.c())
}
