/*
 * Exposes one reward placement's settings by resolving experiment descriptors against that
 * placement's container. Each getter resolves its value again on every read, and no result is
 * cached. Values that the config stores in seconds are converted to milliseconds by
 * secondsToMillis before they are returned.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.RewardPlacementConfigV2
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.FloatExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import java.util.concurrent.TimeUnit

/**
 * The number is converted to a Long first, so any fractional part is cut off, and then scaled. For
 * example, 5 becomes 5000.
 */
private fun Number.secondsToMillis() = TimeUnit.SECONDS.toMillis(toLong())

internal class TmgRewardPlacementConfig(private val config: ConfigContainer) : RewardPlacementConfigV2 {

    // Defaults to 0f when the placement sets no "chanceToShow".
    override val chanceToShow
        get() = CHANCE_TO_SHOW.getFloat(config)

    override val dismissTooltipAfterMillis: Long
        get() {
        // With the default of 0 seconds, the soft dismiss delay is 0 ms, and 12 seconds gives
        // 12000 ms.
        return SOFT_DISMISS_AFTER_SECONDS.resolveValue(config).secondsToMillis()
    }

    override val hardDismissTooltipAfterMillis: Long
        get() {
        return HARD_DISMISS_AFTER_SECONDS.resolveValue(config).secondsToMillis()
    }

    override val showCountdown: Boolean
        get() {
        // The flag is true only when the resolved variant is on. The descriptor's default variant
        // is OFF.
        return SHOW_COUNTDOWN.resolveVariant(config).isOn()
    }

    override val menuOffers
        get() = MENU_OFFERS.resolveValue(config)

    override val iconPaths
        get() = ICON_PATHS.resolveValue(config)

    override val iconOfferAmount
        get() = ICON_OFFER_AMOUNT.resolveValue(config)

    override val rejoinChannelTimerMillis: Long
        get() {
        // Like the dismiss delays, this defaults to 0 seconds, which is 0 ms.
        return REJOIN_CHANNEL_TIMER_SECONDS.resolveValue(config).secondsToMillis()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is TmgRewardPlacementConfig && config == other.config
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        return "TmgRewardPlacementConfig(config=$config)"
    }

    // Each descriptor pairs a config key with its default and is shared by all instances. Only the
    // container passed to resolveValue or getFloat differs.
    companion object {
        private val CHANCE_TO_SHOW = FloatExperiment.ofFloat("chanceToShow", 0f)
        private val SOFT_DISMISS_AFTER_SECONDS = IntegerExperiment.ofInt("softDismissTooltipAfterSeconds", 0)
        private val HARD_DISMISS_AFTER_SECONDS = IntegerExperiment.ofInt("hardDismissTooltipAfterSeconds", 0)
        private val SHOW_COUNTDOWN = BooleanExperiment.create("showCountdown", BooleanVariant.OFF)
        private val MENU_OFFERS = StringListExperiment.ofList("menu.offers", emptyList())
        private val ICON_PATHS = StringListExperiment.ofList("iconPaths", emptyList())
        private val ICON_OFFER_AMOUNT = IntegerExperiment.ofInt("iconOfferAmount", 0)
        private val REJOIN_CHANNEL_TIMER_SECONDS = IntegerExperiment.ofInt("rejoinChannelTimerSeconds", 0)
    }
}
