/*
 * Resolves a numeric experiment by reading a float stored under the experiment's name in a
 * ConfigContainer, with the default variant's value as the fallback. getFloat unwraps the resolved
 * FloatVariant to its value. Both companion factories end up in createWithVariant.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.FloatVariant

class FloatExperiment(
        name: String, defaultVariant: () -> FloatVariant, variants: Array<FloatVariant>
) : Experiment<FloatVariant>(name, defaultVariant, variants) {

    constructor(name: String, defaultVariant: FloatVariant, variants: Array<FloatVariant>) : this(name, { defaultVariant }, variants)

    fun getFloat(config: ConfigContainer): Float {
        return resolveVariant(config).value
    }

    /**
     * The override lambda runs on each call. For example, with ofFloat(name, 1.5f), getFloat
     * passes 1.5f as the fallback to config.getFloat.
     */
    override fun resolveVariant(config: ConfigContainer, overrideVariant: () -> FloatVariant): FloatVariant =
            FloatVariant.of(config.getFloat(name, overrideVariant().value))


    companion object {

        // Wraps the plain default value in a FloatVariant before delegating.
        @JvmStatic
        fun ofFloat(name: String, defaultValue: Float): FloatExperiment = createWithVariant(name, FloatVariant.of(defaultValue))

        @JvmStatic
        fun createWithVariant(name: String, defaultVariant: FloatVariant): FloatExperiment {
            // Every experiment built here gets no variant set (FloatVariant.EMPTY), whatever its
            // default.
            return FloatExperiment(name, defaultVariant, FloatVariant.EMPTY)
        }
    }
}
