/*
 * Wraps server-sent likes limits and derives whether the user has used up their likes.
 */
package com.aa.swipe.network.domains.interactions.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserLikesSummaryDto(
    val limits: LimitsDto,
) {
    val isLikesCapReached: Boolean
        get() {
            // Null likesRemaining or unlimited likes means not capped; likesRemaining 0 without
            // unlimited likes gives true.
            return (
                limits.likesRemaining != null &&
                    limits
                        .likesRemaining!! <= 0 &&
                    !limits.hasUnlimitedLikes
            )
        }
}
