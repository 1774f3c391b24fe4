/*
 * Marquee settings for next date, all defaulted so a no-argument call works. Unlike
 * NextDateLiveFeedConfig, its distance limit is maxDistanceKm, defaulting to 8.
 */
package io.wondrous.sns.data.config

data class NextDateMarqueeConfig(
    val enabled: Boolean = false,
    val minCount: Int = 3,
    val size: Int = 10,
    val displaySize: Int = 110,
    val maxDistanceKm: Int = 8,
    val mergeNearMeToHot: Boolean = false,
    val isBlindDateEnabled: Boolean = false,
    val isDateNightEnabled: Boolean = false,
    val isStreamerAgeEnabled: Boolean = false,
    val decorationEnabled: Boolean = false,
    val isDistanceDisplayEnabled: Boolean = false
)
