/*
 * Flags for the new-streamer icon and for its tooltip.
 */
package io.wondrous.sns.data.config

data class NewStreamerIconConfig(
    val enabled: Boolean,
    val tooltipEnabled: Boolean
)
