/*
 * Maps any Boolean to a GuestActionResult that holds only the message from construction. The
 * Boolean's value, true or false, is never read.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.broadcast.guest.GuestViewModel

internal class ReplaceGuestSuccessMapper(private val message: String) : Function<Boolean, GuestViewModel.GuestActionResult?> {

    override fun apply(it: Boolean): GuestViewModel.GuestActionResult? {
        return GuestViewModel.GuestActionResult(message)
    }

}
