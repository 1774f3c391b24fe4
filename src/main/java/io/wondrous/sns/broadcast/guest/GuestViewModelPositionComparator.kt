/*
 * Orders guest broadcasts by ascending position, using compareValues on the two position values.
 */
package io.wondrous.sns.broadcast.guest

import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import java.util.Comparator

class GuestViewModelPositionComparator<T> : Comparator<SnsVideoGuestBroadcast> {
    override fun compare(o1: SnsVideoGuestBroadcast, o2: SnsVideoGuestBroadcast): Int {
        return compareValues(o1.position, o2.position)
    }
}
