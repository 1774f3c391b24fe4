/*
 * Reads an integer experiment value from a ConfigContainer under the experiment's name, with a
 * variant supplying the fallback. The resolveVariant override does the lookup, and resolveValue
 * and resolveValueOrDefault unwrap its IntegerVariant. The companion factories pass
 * IntegerVariant.EMPTY as the variants.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.IntegerVariant

class IntegerExperiment(
    name: String,
    defaultVariant: () -> IntegerVariant,
    variants: Array<IntegerVariant>
) : Experiment<IntegerVariant>(name, defaultVariant, variants) {

    constructor(
        name: String,
        defaultVariant: IntegerVariant,
        variants: Array<IntegerVariant>
    ) : this(name, { defaultVariant }, variants)

    /**
     * overrideVariant is invoked on every call, before getInt, even when the config already has
     * the key.
     */
    override fun resolveVariant(config: ConfigContainer, overrideVariant: () -> IntegerVariant) =
        IntegerVariant.of(config.getInt(name, overrideVariant().value))

    fun resolveValue(config: ConfigContainer) =
        resolveVariant(config).value

    /**
     * Feeds the caller's lambda into the override, so an overrideDefault returning 5 makes 5 the
     * getInt fallback in place of the experiment default.
     */
    fun resolveValueOrDefault(config: ConfigContainer, overrideDefault: () -> Int) =
        resolveVariant(config) { IntegerVariant.of(overrideDefault()) }.value

    companion object {
        @JvmStatic
        fun of(name: String, defaultVariant: IntegerVariant): IntegerExperiment =
            IntegerExperiment(name, defaultVariant, IntegerVariant.EMPTY)

        @JvmStatic
        fun ofInt(name: String, defaultValue: Int = 0): IntegerExperiment =
            of(name, IntegerVariant.of(defaultValue))
    }
}
