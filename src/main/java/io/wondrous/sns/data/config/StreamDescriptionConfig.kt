/*
 * Holds the on/off switch and maximum length for stream descriptions.
 */
package io.wondrous.sns.data.config

data class StreamDescriptionConfig(
    val enabled: Boolean,
    val maxLength: Int,
)
