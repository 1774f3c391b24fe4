/*
 * Holds follower and following counts, each defaulting to -1 rather than zero.
 */
package io.wondrous.sns.data.model

data class SnsFollowCounts(
    val followers: Int = -1,
    val following: Int = -1
)
