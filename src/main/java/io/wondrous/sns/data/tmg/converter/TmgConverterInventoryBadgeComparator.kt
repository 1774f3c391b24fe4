/*
 * Every element must be a VipBadgeExpiration, or the cast throws.
 */
package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.data.model.inventory.VipBadgeExpiration

// Orders badge expirations by tier, highest first.
internal class TmgConverterInventoryBadgeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Swapped order: tier 3 vs 1 compares 1 to 3, putting tier 3 first.
        return compareValues((o2 as VipBadgeExpiration).snsBadgeTier, (o1 as VipBadgeExpiration).snsBadgeTier)
    }
}
