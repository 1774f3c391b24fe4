package io.wondrous.sns.data.config

/**
 * @property isTopFanSectionInStreamerProfileEnabled - A boolean value to show the Top Fans section
 * in Streamer Profile.
 */
data class TopFansConfig(
    val isTopFansInStreamEnabled: Boolean,
    val isTopFanSectionInStreamerProfileEnabled: Boolean,
)
