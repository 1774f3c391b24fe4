/*
 * Holds one enabled flag, with value equality and copy from the data class.
 */
package io.wondrous.sns.data.config

data class MuteButtonConfig(
    val enabled: Boolean
)
