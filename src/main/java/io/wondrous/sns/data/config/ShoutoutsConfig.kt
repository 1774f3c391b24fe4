/*
 * Shoutout settings: an on/off flag, message length bounds, and display and delay times in
 * seconds.
 */
package io.wondrous.sns.data.config

data class ShoutoutsConfig(
    val isEnabled: Boolean,
    val minCharacterCount: Int,
    val maxCharacterCount: Int,
    val displayTimeInSeconds: Int,
    val delayTimeInSeconds: Int
)
