/*
 * Serves the incentivized-video settings: the gift price threshold, the number of days after
 * registration, and whether the tooltip is shown. Each value is resolved from the injected
 * ConfigContainer on every call.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.IncentivizedVideoConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgIncentivizedVideoConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : IncentivizedVideoConfig {

    override fun getGiftMinPrice(): Int = giftMinPrice.resolveValue(config)
    override fun getDaysAfterReg(): Int = daysAfterReg.resolveValue(config)
    override fun getTooltipEnabled(): Boolean = tooltipEnabled.isEnabled(config)

    companion object {
        // Defaults: a minimum price of 5, 1 day after registration, and the tooltip off.
        private val giftMinPrice = IntegerExperiment.ofInt("incentivized-videos.minPrice", 5)
        private val daysAfterReg = IntegerExperiment.ofInt("incentivized-videos.regDaysCount", 1)
        private val tooltipEnabled = BooleanExperiment.create("incentivized-videos.tooltipEnabled", BooleanVariant.OFF)
    }
}
