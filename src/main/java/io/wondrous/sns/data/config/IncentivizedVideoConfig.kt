package io.wondrous.sns.data.config

/**
 * The rewarded (incentivized) video's settings.
 */
interface IncentivizedVideoConfig {
    fun getGiftMinPrice(): Int

    fun getDaysAfterReg(): Int

    fun getTooltipEnabled(): Boolean
}
