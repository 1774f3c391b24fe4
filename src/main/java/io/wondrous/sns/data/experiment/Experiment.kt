package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.Variant

/**
 * Representation of an experiment that can be applied to a [Variant]. Closely tied to [ConfigContainer].
 */
abstract class Experiment<T : Variant<*>> internal constructor(
        val name: String,
        val defaultVariant: () -> T,
        val variants: Array<T>
) {

    /**
     * overrideVariant defaults to defaultVariant and is invoked only while resolving, on every
     * call.
     */
    abstract fun resolveVariant(config: ConfigContainer, overrideVariant: () -> T = defaultVariant): T
}
