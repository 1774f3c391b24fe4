/*
 * Exposes the challenge settings by resolving four experiments against the injected container on
 * every read. Onboarding also depends on the main enabled flag, and the && skips reading that flag
 * when the onboarding experiment is off.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

internal class TmgChallengesConfig(private val config: ConfigContainer = EmptyConfigContainer()) : ChallengesConfig {

    override val enabled: Boolean
        get() = Companion.enabled.isEnabled(config)

    override val assetsBaseUrl: String?
        get() = Companion.assetsBaseUrl.resolveValue(config)

    /**
     * The experiment yields an Int, which is widened to Long. No unit conversion is done, so the
     * configured number is used directly as milliseconds.
     */
    override val statusNotificationsDurationInMs: Long
        get() = statusAlertDuration.resolveValue(config).toLong()

    // Onboarding is only shown while challenges themselves are enabled
    override val onboardingEnabled: Boolean
        get() = Companion.onboardingEnabled.isEnabled(config) && enabled

    companion object {
        @JvmField
        val enabled = BooleanExperiment.create("challenges.enabled", BooleanVariant.OFF)

        /**
         * Created without a default argument, like statusAlertDuration and onboardingEnabled, so
         * their fallback comes from the shorter factory overloads.
         */
        @JvmField
        val assetsBaseUrl = StringExperiment.ofString("challenges.assetsBaseUrl")

        @JvmField
        val statusAlertDuration = IntegerExperiment.ofInt("challenges.statusAlertDuration")

        @JvmField
        val onboardingEnabled = BooleanExperiment.create("challenges.onboarding.enabled")
    }
}
