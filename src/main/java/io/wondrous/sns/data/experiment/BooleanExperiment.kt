/*
 * Resolves an on/off experiment by reading a boolean stored under the experiment's name in a
 * ConfigContainer. The fallback for that read comes from a variant's isOn value. isEnabled, invoke
 * and isOn all go through resolveVariant and differ only in which fallback they supply.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class BooleanExperiment(
        name: String, defaultVariant: () -> BooleanVariant
) : Experiment<BooleanVariant>(name, defaultVariant, BooleanVariant.values()) {

    constructor(name: String, defaultVariant: BooleanVariant) : this(name, { defaultVariant })


    /**
     * Reads the raw flag with the caller's own default and skips variant resolution entirely.
     */
    fun getBoolean(config: ConfigContainer, defaultValue: Boolean): Boolean = config.getBoolean(name, defaultValue)

    /**
     * The override lambda runs on every call, and only its isOn value is passed on as the config
     * fallback.
     */
    override fun resolveVariant(config: ConfigContainer, overrideVariant: () -> BooleanVariant): BooleanVariant =
            BooleanVariant.of(getBoolean(config, overrideVariant().isOn()))

    fun isEnabled(config: ConfigContainer): Boolean = resolveVariant(config).isOn()

    operator fun invoke(config: ConfigContainer): Boolean = isEnabled(config)

    /**
     * Resolves the experiment, using the value of [overrideDefault] as the fallback instead of the default variant.
     */
    fun isOn(config: ConfigContainer, overrideDefault: () -> Boolean) = resolveVariant(
            config,
            overrideVariant = { BooleanVariant.of(overrideDefault()) })
            .isOn()


    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(name: String, defaultVariant: BooleanVariant = BooleanVariant.OFF): BooleanExperiment =
                BooleanExperiment(name, defaultVariant)
    }
}
