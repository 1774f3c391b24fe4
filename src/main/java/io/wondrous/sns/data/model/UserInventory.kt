/*
 * Read-only view of a user's owned SKUs with quantities and VIP badge tiers.
 */
package io.wondrous.sns.data.model

interface UserInventory {

    val skus: Set<String>

    val vipTiers: List<SnsBadgeTier>

    fun hasAny(requires: Set<String>): Boolean

    fun getQuantity(sku: String): Int
}
