/*
 * Emits, as a one-item Observable, the config's maxGuestCount minus the size of the guest list.
 * For example, a maximum of 4 with 1 guest gives 3.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.wondrous.sns.data.config.MultiGuestConfig
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import kotlin.Pair
import io.reactivex.Observable

internal object RemainingGuestSpotsCountMapper : Function<Pair<List<SnsVideoGuestBroadcast>, MultiGuestConfig>, ObservableSource<out Int>> {

    override fun apply(pair: Pair<List<SnsVideoGuestBroadcast>, MultiGuestConfig>): ObservableSource<out Int> {
        val list = pair.first
        val config = pair.second
        // No lower bound is applied, so 6 guests against a maximum of 4 yields -2.
        return Observable.just(config.maxGuestCount - list.size)
    }

}
