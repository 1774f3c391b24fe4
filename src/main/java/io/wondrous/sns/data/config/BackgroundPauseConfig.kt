/*
 * Holds a background-pause toggle together with a pause duration stored as a Long.
 */
package io.wondrous.sns.data.config

data class BackgroundPauseConfig(
    val enabled: Boolean,
    val pauseDuration: Long
)
