/*
 * Immutable value holding a streamer id, a Long reward amount, a nullable badge URL and an Int
 * tint color.
 */
package io.wondrous.sns.broadcast

data class LevelsUserGrantedReward(
    val streamerId: String,
    val rewardAmount: Long,
    val streamerBadgeUrl: String?,
    val levelGroupTintColor: Int
)
