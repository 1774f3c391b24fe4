/*
 * A gift streaking switch, a per-second gift rate and a start-after time.
 */
package io.wondrous.sns.data.config

data class GiftStreakingConfig(val enabled: Boolean, val giftsPerSecond: Int, val startAfterMills: Long)
