/*
 * Pairs a broadcast id with a following flag as one value.
 */
package io.wondrous.sns.broadcast.end.viewer.data

data class FollowButtonStateData(
        val broadcastId: String,
        val isFollowing: Boolean
)
