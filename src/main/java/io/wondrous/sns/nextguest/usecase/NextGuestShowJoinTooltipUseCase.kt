package io.wondrous.sns.nextguest.usecase

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.nextguest.NextGuestJoinTooltipPreference
import nj.f_2
import ok.a_2
import javax.inject.Inject

class NextGuestShowJoinTooltipUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    private val tooltipPreference: NextGuestJoinTooltipPreference
) {

    /**
     * True only when the config enables the join tooltip and the preference's check against
     * showThreshold passes.
     */
    fun execute(): f_2<Boolean> =
        configRepository.getNextGuestConfig()
            .G0 { it.joinTooltip.enabled && tooltipPreference.shouldShowTooltip(it.joinTooltip.showThreshold) }
            .A1(a_2.c())
}
