/*
 * Serializable result of a dislike rewind, carrying whether it can be redeemed and an unactivated
 * count.
 */
package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.Serializable

@Serializable
data class UserDislikesRewind(
    val canRedeem: Boolean,
    val totalUnActivatedCount: Int,
) {
    companion object
}
