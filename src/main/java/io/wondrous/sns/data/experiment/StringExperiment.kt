/*
 * Reads a string experiment value from a ConfigContainer under the experiment's name, with a
 * variant supplying the fallback. The resolveVariant override does the lookup, and resolveValue
 * and resolveValueOrDefault unwrap its StringVariant. The companion factories pass
 * StringVariant.EMPTY as the variants.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.StringVariant

class StringExperiment(
    name: String,
    defaultVariant: () -> StringVariant,
    variants: Array<StringVariant>
) : Experiment<StringVariant>(name, defaultVariant, variants) {

    constructor(
        name: String,
        defaultVariant: StringVariant,
        variants: Array<StringVariant>
    ) : this(name, { defaultVariant }, variants)

    /**
     * overrideVariant is invoked on every call, before getString, even when the config already has
     * the key.
     */
    override fun resolveVariant(config: ConfigContainer, overrideVariant: () -> StringVariant) =
        StringVariant.of(config.getString(name, overrideVariant().value))

    fun resolveValue(config: ConfigContainer) =
        resolveVariant(config).value

    /**
     * Feeds the caller's lambda into the override, so an overrideDefault returning "x" makes "x"
     * the getString fallback; the lambda may return null.
     */
    fun resolveValueOrDefault(config: ConfigContainer, overrideDefault: () -> String?) =
        resolveVariant(config) { StringVariant.of(overrideDefault()) }.value

    companion object {
        @JvmStatic
        fun of(name: String, defaultVariant: StringVariant): StringExperiment =
            StringExperiment(name, defaultVariant, StringVariant.EMPTY)

        @JvmStatic
        fun ofString(name: String, defaultValue: String? = null): StringExperiment =
            of(name, StringVariant.of(defaultValue))
    }
}
