/*
 * Holds one flag for showing streamer details within the streamer tools.
 */
package io.wondrous.sns.data.config

data class StreamerDetailsConfig(
    val isEnabledInStreamerTools: Boolean
)
