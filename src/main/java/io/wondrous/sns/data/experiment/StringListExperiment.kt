/*
 * Reads a list-of-strings experiment value from a ConfigContainer under the experiment's name,
 * with a variant supplying the fallback list. The resolveVariant override does the lookup, and
 * resolveValue unwraps its StringListVariant. The companion factories pass StringListVariant.EMPTY
 * as the variants.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.StringListVariant

class StringListExperiment(
    name: String,
    defaultVariant: () -> StringListVariant,
    variants: Array<StringListVariant>
) : Experiment<StringListVariant>(name, defaultVariant, variants) {

    constructor(
        name: String,
        defaultVariant: StringListVariant,
        variants: Array<StringListVariant>
    ) : this(name, { defaultVariant }, variants)

    /**
     * overrideVariant is invoked on every call, before getStringList, even when the config already
     * has the key.
     */
    override fun resolveVariant(config: ConfigContainer, overrideVariant: () -> StringListVariant) =
        StringListVariant.of(config.getStringList(name, overrideVariant().value))

    fun resolveValue(config: ConfigContainer) =
        resolveVariant(config).value

    companion object {
        @JvmStatic
        fun of(name: String, defaultVariant: StringListVariant): StringListExperiment =
            StringListExperiment(name, defaultVariant, StringListVariant.EMPTY)

        @JvmStatic
        fun ofList(name: String, defaultValue: List<String> = emptyList()): StringListExperiment =
            of(name, StringListVariant.of(defaultValue))
    }
}
