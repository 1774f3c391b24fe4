/*
 * Emits, for each next guest config update, whether the join tooltip should show. It is true only
 * when the config enables it and the tooltip preference agrees for the configured interval in
 * minutes.
 */
package io.wondrous.sns.nextguest.usecase

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.nextguest.NextGuestJoinTooltipPreference
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NextGuestShowJoinTooltipUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    private val tooltipPreference: NextGuestJoinTooltipPreference
) {

    fun execute(): Observable<Boolean> =
        configRepository.nextGuestConfig
            .map { it.joinTooltip.enabled && tooltipPreference.shouldShowTooltip(it.joinTooltip.intervalInMin) }
            .subscribeOn(Schedulers.io())
}
