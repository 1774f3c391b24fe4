/*
 * Supplies VideoConfig from a ConfigContainer, resolving each companion experiment on every
 * property read. Audio profile and scenario are strings with a "default" fallback. The join
 * presentation delay is an integer. Switch-channel, preemptive-join and preemptive-video are
 * flags, and include and exclude region lists are read from keys under "agora.regions".
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.VideoConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgVideoConfig(private val config: ConfigContainer = EmptyConfigContainer()) : VideoConfig {

    /**
     * requireNotNull throws IllegalArgumentException if resolution yields null, despite the
     * "default" fallback on the experiment.
     */
    override val audioProfile: String
        get() = requireNotNull(Companion.audioProfile.resolveValue(config))

    override val audioScenario: String
        get() = requireNotNull(Companion.audioScenario.resolveValue(config))

    /**
     * Key "video.presentationDelayMS" is in milliseconds and defaults to 0.
     */
    override val joinPresentationDelayMillis: Int
        get() = Companion.joinPresentationDelayMillis.resolveValue(config)

    override val isSwitchChannelEnabled: Boolean
        get() = switchChannelEnabled.isEnabled(config)

    override val isPreemptiveJoinEnabled: Boolean
        get() = preemptiveJoinEnabled.isEnabled(config)

    /**
     * Unlike the other two flags, this defaults to ON.
     */
    override val isPreemptiveVideoEnabled: Boolean
        get() = preemptiveVideoEnabled.isEnabled(config)

    override val includeRegions: List<String>
        get() = Companion.includeRegions.resolveValue(config)

    override val excludeRegions: List<String>
        get() = Companion.excludeRegions.resolveValue(config)

    companion object {
        val audioProfile = StringExperiment.ofString("video.audioProfile", "default")

        val audioScenario = StringExperiment.ofString("video.audioScenario", "default")

        val joinPresentationDelayMillis = IntegerExperiment.ofInt("video.presentationDelayMS", 0)

        val switchChannelEnabled =
            BooleanExperiment.create("video.switchChannel.enabled", BooleanVariant.OFF)

        val preemptiveJoinEnabled =
            BooleanExperiment.create("video.preemptJoin.enabled", BooleanVariant.OFF)

        val preemptiveVideoEnabled =
            BooleanExperiment.create("video.preemptVideoFrames.enabled", BooleanVariant.ON)

        // Include defaults to an empty list, while exclude defaults to a list holding "CN"; both
        // are returned as resolved, without merging.
        val includeRegions = StringListExperiment.ofList("agora.regions.include", emptyList())

        val excludeRegions = StringListExperiment.ofList("agora.regions.exclude", listOf("CN"))
    }
}
