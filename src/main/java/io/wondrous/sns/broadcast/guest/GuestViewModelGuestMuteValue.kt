/*
 * Returns the nullable Boolean from a pair and ignores the Int in first.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import kotlin.Pair

internal object GuestViewModelGuestMuteValue : Function<Pair<Int?, Boolean?>, Boolean?> {
    override fun apply(it: Pair<Int?, Boolean?>): Boolean? = it.second
}
