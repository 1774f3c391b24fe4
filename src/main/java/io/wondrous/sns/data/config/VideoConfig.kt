/*
 * Exposes video playback settings: preemptive join and video switches, join delay in milliseconds,
 * audio profile strings, and region lists.
 */
package io.wondrous.sns.data.config

interface VideoConfig {
    val isPreemptiveJoinEnabled: Boolean
    val joinPresentationDelayMillis: Int
    val isSwitchChannelEnabled: Boolean
    val isPreemptiveVideoEnabled: Boolean
    val audioProfile: String
    val audioScenario: String
    val includeRegions: List<String>
    val excludeRegions: List<String>
}
