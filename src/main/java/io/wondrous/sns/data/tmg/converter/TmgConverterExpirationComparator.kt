package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.data.model.inventory.VipBadgeExpiration

// Falls back to the latest expiration first when the given comparator ties.
internal class TmgConverterExpirationComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val compare = comparator.compare(o1, o2)
        // Expiration is read only on a tie, and reversed so later expirations sort first; tied
        // elements must be VipBadgeExpiration.
        return if (compare == 0)
            (o2 as VipBadgeExpiration).expirationMillis.compareTo((o1 as VipBadgeExpiration).expirationMillis)
        else
            compare
    }
}
