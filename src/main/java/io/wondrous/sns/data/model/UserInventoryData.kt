/*
 * Backs the inventory with a SKU-to-quantity map, so owned SKUs are the map's keys.
 */
package io.wondrous.sns.data.model

data class UserInventoryData(
    private val skuToQuantity: Map<String, Int>,
    override val vipTiers: List<SnsBadgeTier>
): UserInventory {

    /**
     * A SKU missing from the map reports 0 instead of null.
     */
    override fun getQuantity(sku: String) = skuToQuantity[sku] ?: 0

    override val skus: Set<String>
        get() = skuToQuantity.keys

    override fun hasAny(requires: Set<String>): Boolean {
        // True when at least one required SKU is owned; an empty set gives false.
        return skus.intersect(requires).isNotEmpty()
    }
}
