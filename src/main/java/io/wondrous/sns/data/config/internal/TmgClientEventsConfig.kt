/*
 * Exposes the client event batching settings by resolving experiments against the injected
 * container on every read. The interval is converted from seconds to milliseconds on the way out.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ClientEventsConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import java.util.concurrent.TimeUnit

internal class TmgClientEventsConfig(private val config: ConfigContainer = EmptyConfigContainer()) : ClientEventsConfig {

    /**
     * No Companion qualifier is needed because this property is named isEnabled, not enabled, so
     * the bare name reaches the companion experiment.
     */
    override val isEnabled: Boolean
        get() = enabled.isEnabled(config)

    override val isFlushOnBackground: Boolean
        get() = Companion.isFlushOnBackground.isEnabled(config)

    override val maxBatchSize: Int
        get() = Companion.maxBatchSize.resolveValue(config)
    /**
     * Widens the Int seconds value to Long and then scales it, so the default of 5 gives 5000
     * milliseconds.
     */
    override val maxIntervalMillis: Long
        get() = TimeUnit.SECONDS.toMillis(maxIntervalSecs.resolveValue(config).toLong())
    /**
     * Backed by the clientEvents.events key, not by a key named includeFilter.
     */
    override val includeFilter: List<String>
        get() = Companion.includeFilter.resolveValue(config)

    companion object {

        @JvmField
        val enabled = BooleanExperiment.create("clientEvents.enabled", BooleanVariant.OFF)

        @JvmField
        val maxBatchSize = IntegerExperiment.ofInt("clientEvents.maxBatchSize", 1)

        @JvmField
        val maxIntervalSecs = IntegerExperiment.ofInt("clientEvents.maxIntervalSecs", 5)

        @JvmField
        val isFlushOnBackground = BooleanExperiment.create("clientEvents.isFlushOnBackground", BooleanVariant.OFF)

        @JvmField
        val includeFilter = StringListExperiment.ofList("clientEvents.events")
    }
}
