package io.wondrous.sns.nextguest.usecase

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.nextguest.NextGuestNuePreference
import nj.f_2
import ok.a_2
import javax.inject.Inject

class NextGuestShowNueUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    private val nuePreference: NextGuestNuePreference
) {

    fun execute(): f_2<Boolean> =
        configRepository.getNextGuestConfig()
            .G0 {
                // True only when the config enables the new user experience and the preference
                // does not report it as shown.
                it.newUserExperienceEnabled && !nuePreference.isShown()
            }
            .A1(a_2.c())
}
