/*
 * Reports whether a verification badge placement is enabled by evaluating one boolean experiment,
 * keyed "enabled", against the given config container, which defaults to an empty one.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.config.internal.EmptyConfigContainer
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgVerificationBadgePlacementConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : VerificationBadgePlacementConfig {

    override val isEnabled: Boolean
        get() = enabledExperiment.isEnabled(config)

    companion object {
        // Lives in the companion, so one experiment is shared by every instance; its default
        // variant is OFF.
        val enabledExperiment = BooleanExperiment.create("enabled", defaultVariant = BooleanVariant.OFF)
    }
}
