/*
 * Pairs a badge tier with its expiration time in milliseconds.
 */
package io.wondrous.sns.data.model.inventory

import io.wondrous.sns.data.model.SnsBadgeTier

data class VipBadgeExpiration(
    val snsBadgeTier: SnsBadgeTier,
    val expirationMillis: Long
)
