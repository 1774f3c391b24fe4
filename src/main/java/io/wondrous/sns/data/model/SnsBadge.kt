/*
 * Describes a badge by rank, type and nullable expiry string; tier defaults to TIER_NONE.
 */
package io.wondrous.sns.data.model

data class SnsBadge(
    val rank: Int,
    val type: String,
    val expiryDate: String?,
    val tier: SnsBadgeTier = SnsBadgeTier.TIER_NONE
)
