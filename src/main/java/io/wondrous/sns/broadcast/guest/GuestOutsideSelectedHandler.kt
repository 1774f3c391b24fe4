/*
 * RxJava function that hands each Int to onGuestSelected and returns Unit in its place.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function

internal object GuestOutsideSelectedHandler : Function<Int, Unit> {

    override fun apply(it: Int) {
        onGuestSelected(it)
    }

    internal fun onGuestSelected(it: Int) {
    }
}
