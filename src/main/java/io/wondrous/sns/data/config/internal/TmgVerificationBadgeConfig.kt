/*
 * Adapts a ConfigContainer to VerificationBadgeConfig, with a master switch and an introduction
 * interval read from keys under "verification.badge". Per-placement settings come from a nested
 * container named after the placement. Each getter resolves its experiment against the container
 * again on every call, so nothing is cached. getPlacementConfig is the single place that reads
 * per-placement data, and isPlacementEnabled goes through it.
 */
package io.wondrous.sns.data.config.internal

import android.annotation.SuppressLint
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.TmgVerificationBadgePlacementConfig
import io.wondrous.sns.data.config.VerificationBadgeConfig
import io.wondrous.sns.data.config.VerificationBadgePlacementConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import java.util.concurrent.TimeUnit

class TmgVerificationBadgeConfig(private val config: ConfigContainer = EmptyConfigContainer()) :
    VerificationBadgeConfig {

    // While badges are disabled, every placement is read from an empty container.
    @SuppressLint("RestrictedApi")
    override fun getPlacementConfig(placement: String): VerificationBadgePlacementConfig =
        TmgVerificationBadgePlacementConfig(
            if (isEnabled) {
                // The placement string is inserted verbatim, so placement "profile" reads the
                // sub-container at "verification.badge.profile".
                config.getContainer("verification.badge.$placement")
            } else {
                EmptyConfigContainer()
            }
        )

    /**
     * A new placement config is built on every call, so the master-switch check in
     * getPlacementConfig applies here too.
     */
    override fun isPlacementEnabled(placement: String): Boolean =
        getPlacementConfig(placement).isEnabled

    override val isEnabled: Boolean
        get() = enabled.isEnabled(config)

    /**
     * The experiment holds seconds; with the default of 7 days (604800 s) this returns 604800000
     * ms, and converting to Long first keeps the multiplication out of Int range.
     */
    override val introIntervalMillis: Long
        get() = TimeUnit.SECONDS.toMillis(introductionIntervalSec.resolveValue(config).toLong())

    companion object {
        // Off unless the container turns it on.
        val enabled = BooleanExperiment.create("verification.badge.enabled", BooleanVariant.OFF)
        val introductionIntervalSec = IntegerExperiment.ofInt(
            "verification.badge.introduction.intervalSec",
            TimeUnit.DAYS.toSeconds(7).toInt()
        )
    }
}
