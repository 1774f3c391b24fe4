/*
 * Combines a Unit trigger with a guest broadcast into an AcceptGuestBroadcast action for that
 * broadcast; the Unit only signals that the trigger fired.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.BiFunction
import io.wondrous.sns.broadcast.guest.request.GuestSelectedAction
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast

internal object GuestViewModelAcceptMultiGuestAction :
    BiFunction<Unit, SnsVideoGuestBroadcast, GuestSelectedAction> {
    override fun apply(t: Unit, u: SnsVideoGuestBroadcast): GuestSelectedAction =
        GuestSelectedAction.AcceptGuestBroadcast(u)
}
