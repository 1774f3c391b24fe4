/*
 * Pairs the initial and the new guest broadcast lists, in that order, into a Pair that is returned
 * as R.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast

class GuestViewModelCombineWith3<T1, T2, R : Any> : BiFunction<List<SnsVideoGuestBroadcast?>, List<SnsVideoGuestBroadcast?>, R> {
    override fun apply(initialStatuses: List<SnsVideoGuestBroadcast?>, newStatuses: List<SnsVideoGuestBroadcast?>): R = Pair(initialStatuses, newStatuses) as R
}
