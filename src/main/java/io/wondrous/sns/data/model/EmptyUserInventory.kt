/*
 * Singleton inventory with nothing in it, shared through EMPTY so callers never need a null
 * inventory.
 */
package io.wondrous.sns.data.model

import kotlin.collections.emptySet
import kotlin.jvm.JvmField

class EmptyUserInventory private constructor() : UserInventory {

    override val skus: Set<String>
        get() = emptySet()
    /**
     * Reports the single TIER_NONE entry rather than an empty list, so callers always find one
     * tier.
     */
    override val vipTiers
        get() = listOf(SnsBadgeTier.TIER_NONE)
    override fun getQuantity(sku: String) = 0
    /**
     * False for any required set, including an empty one.
     */
    override fun hasAny(requires: Set<String>) = false

    companion object {
        @JvmField
        val EMPTY: UserInventory = EmptyUserInventory()
    }
}
