/*
 * Combines the guest broadcast list, whose items may be null, and the multi-guest config into a
 * Pair that is returned as R.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.config.MultiGuestConfig
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import kotlin.Pair

class GuestViewModelCombineWith2<T1, T2, R : Any> : BiFunction<List<SnsVideoGuestBroadcast?>, MultiGuestConfig, R> {
    override fun apply(t: List<SnsVideoGuestBroadcast?>, u: MultiGuestConfig): R = Pair(t, u) as R
}
