/*
 * Turns a failed guest-accept stream into a GuestActionResult that carries the thrown error and
 * the guest id fixed at construction.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.broadcast.guest.GuestViewModel.GuestActionResult

internal class GuestViewModelAcceptGuestError(private val guestId: String)
    : Function<Throwable, GuestActionResult> {
    override fun apply(it: Throwable): GuestActionResult {
        return GuestActionResult(guestId, it)
    }
}
