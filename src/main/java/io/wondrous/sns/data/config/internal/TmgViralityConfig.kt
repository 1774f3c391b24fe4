/*
 * Provides the live Snapchat-sharing settings from a ConfigContainer: an on/off flag, a list of
 * sticker image URLs and an auto-overlay delay in minutes. Each property resolves its companion
 * experiment on every read. With an empty container the defaults apply: the flag is off, the list
 * is empty and the delay is 0.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ViralityConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgViralityConfig(private val config: ConfigContainer = EmptyConfigContainer()) :
    ViralityConfig {
    override val snapchatSharingLiveEnabled: Boolean
        get() = Companion.snapchatSharingLiveEnabled.isEnabled(config)
    /**
     * URLs from "virality.snapchatSharing.live.stickerImageURLs" are returned as an unvalidated
     * string list.
     */
    override val snapchatSharingLiveStickerUrls: List<String>
        get() = Companion.snapchatSharingLiveStickerUrls.resolveValue(config)
    /**
     * Expressed in whole minutes, unlike the millisecond values in other configs; callers convert
     * it themselves.
     */
    override val snapchatSharingLiveAutoOverlayMinutes: Int
        get() = Companion.snapchatSharingLiveAutoOverlayMinutes.resolveValue(config)

    companion object {
        val snapchatSharingLiveEnabled =
            BooleanExperiment.create(
                "virality.snapchatSharing.live.enabled",
                BooleanVariant.OFF
            )
        val snapchatSharingLiveStickerUrls =
            StringListExperiment.ofList("virality.snapchatSharing.live.stickerImageURLs", emptyList())
        val snapchatSharingLiveAutoOverlayMinutes =
            IntegerExperiment.ofInt("virality.snapchatSharing.live.autoOverlayMinutes", 0)
    }
}
