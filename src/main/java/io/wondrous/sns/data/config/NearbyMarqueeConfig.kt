/*
 * Immutable nearby-marquee settings. displaySize defaults to 110 and the later flags to false, but
 * nextDateDecorationEnabled and blindDateEnabled have no default, so positional callers must pass
 * displaySize too.
 */
package io.wondrous.sns.data.config

data class NearbyMarqueeConfig(
    val enabled: Boolean,
    val size: Int,
    val minCount: Int,
    val maxDistanceKm: Int,
    val displaySize: Int = 110,
    val nextDateDecorationEnabled: Boolean,
    val blindDateEnabled: Boolean,
    val dateNightEnabled: Boolean = false,
    val showBattles: Boolean = false,
    val streamerAgeEnabled: Boolean = false,
    val featuredEnabled: Boolean = false,
    val distanceDisplayEnabled: Boolean = false,
    val nextGuestEnabled: Boolean = false
)
