/*
 * Passes only broadcasts whose status equals the exact string "active"; any other status,
 * including null, is dropped.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast

internal object GuestViewModelActiveGuestDataUpdatedFilter : Predicate<SnsVideoGuestBroadcast> {
    override fun test(it: SnsVideoGuestBroadcast): Boolean = it.status == "active"
}
