package io.wondrous.sns.inventory

import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.model.SnsBadgeTier

import javax.inject.Inject

import io.reactivex.Observable

/**
 * Reduces each inventory emission to the user's highest VIP tier.
 */
class UserVipTierUseCase @Inject constructor(inventory: InventoryRepository) {

    // Highest VIP tier in the user's inventory, or TIER_NONE when there is none
    val userVipTier: Observable<SnsBadgeTier> =
        inventory.getUserInventory().map { userInventory ->
            userInventory?.vipTiers?.fold<SnsBadgeTier, SnsBadgeTier?>(null) { max, current ->
                if (max == null || max.tier < current.tier) {
                    current
                } else {
                    max
                }
            } ?: SnsBadgeTier.TIER_NONE
        }
}
