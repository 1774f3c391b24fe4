/*
 * Supplies the safety pledge settings: an on/off flag, a background check text flag, and three
 * timings. Each method resolves its experiment descriptor against the config on every call. Delays
 * are stored in seconds and returned in milliseconds.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.SafetyConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import java.util.concurrent.TimeUnit

internal class TmgSafetyConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : SafetyConfig {

    override fun getPledgeEnabled(): Boolean {
        return PLEDGE_ENABLED.isEnabled(config)
    }

    override fun getInitialPledgeMillis(): Long {
        // The seconds value is widened to Long before scaling, so large values do not overflow
        // Int. The default of 86400 seconds gives 86,400,000 ms.
        return TimeUnit.SECONDS.toMillis(INITIAL_PLEDGE_DELAY_SECONDS.resolveValue(config).toLong())
    }

    override fun getInitialPledgeMillisBackgroundCheck(): Long {
        // Same default and conversion as the normal initial delay, but read from the background
        // check disclosure key.
        return TimeUnit.SECONDS.toMillis(INITIAL_PLEDGE_DELAY_BACKGROUND_CHECK_SECONDS.resolveValue(config).toLong())
    }

    override fun getRecurringPledgeMillis(): Long {
        // The 30-day default is 2,592,000 seconds, which fits in an Int; in milliseconds it is
        // 2,592,000,000, which would not.
        return TimeUnit.SECONDS.toMillis(RECURRING_PLEDGE_INTERVAL_SECONDS.resolveValue(config).toLong())
    }

    override fun getShowPledgeBackgroundCheckText(): Boolean {
        return SHOW_PLEDGE_BACKGROUND_CHECK_TEXT.isEnabled(config)
    }

    companion object {
        /**
         * Both boolean experiments default to OFF, so pledges stay disabled unless the config
         * turns them on.
         */
        private val PLEDGE_ENABLED = BooleanExperiment.create("safety.pledge.enabled", BooleanVariant.OFF)
        private val INITIAL_PLEDGE_DELAY_SECONDS = IntegerExperiment.ofInt(
            "safety.pledge.delayAfterRegSec.normal", TimeUnit.DAYS.toSeconds(1).toInt()
        )
        private val INITIAL_PLEDGE_DELAY_BACKGROUND_CHECK_SECONDS = IntegerExperiment.ofInt(
            "safety.pledge.delayAfterRegSec.backgroundCheckDisclosure", TimeUnit.DAYS.toSeconds(1).toInt()
        )
        private val RECURRING_PLEDGE_INTERVAL_SECONDS = IntegerExperiment.ofInt(
            "safety.pledge.intervalSec", TimeUnit.DAYS.toSeconds(30).toInt()
        )
        private val SHOW_PLEDGE_BACKGROUND_CHECK_TEXT = BooleanExperiment.create(
            "safety.pledge.showBackgroundCheckText", BooleanVariant.OFF
        )
    }
}
