/*
 * Collects each status's active guest in order into a new mutable list, skipping statuses whose
 * getActiveGuest() is null.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast

internal object GuestViewModelActiveGuestsMapper :
    Function<List<GuestContentStatus>, MutableList<SnsVideoGuestBroadcast>> {
    override fun apply(status: List<GuestContentStatus>): MutableList<SnsVideoGuestBroadcast> {
        return status.mapNotNull { it.getActiveGuest() }.toMutableList()
    }
}
