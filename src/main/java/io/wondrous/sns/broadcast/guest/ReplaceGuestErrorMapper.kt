/*
 * Maps any Throwable to a GuestActionResult that carries the fixed message from construction plus
 * that throwable, turning a failure into a value.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.broadcast.guest.GuestViewModel

internal class ReplaceGuestErrorMapper(private val message: String) : Function<Throwable, GuestViewModel.GuestActionResult?> {

    override fun apply(it: Throwable): GuestViewModel.GuestActionResult? {
        return GuestViewModel.GuestActionResult(message, it)
    }

}
