/*
 * Compares guest statuses by getPosition(). Through compareValues, a null status or a null
 * position sorts before any non-null one.
 */
package io.wondrous.sns.broadcast.guest

import java.util.Comparator

/**
 * Orders guest statuses by their position.
 */
class GuestViewModelActiveGuestStatusComparator<T> : Comparator<GuestContentStatus> {
    override fun compare(o1: GuestContentStatus?, o2: GuestContentStatus?): Int {
        return compareValues(o1?.getPosition(), o2?.getPosition())
    }
}
