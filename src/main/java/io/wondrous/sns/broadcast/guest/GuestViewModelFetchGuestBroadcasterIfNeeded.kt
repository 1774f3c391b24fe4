/*
 * Emits the constructor's broadcast only if the list holds one with the same objectId, and
 * otherwise completes empty. Inside a flatMap, this drops broadcasts that are missing from the
 * current list.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.reactivex.Observable

internal class GuestViewModelFetchGuestBroadcasterIfNeeded(private val broadcast: SnsVideoGuestBroadcast)
    : Function<List<SnsVideoGuestBroadcast>, ObservableSource<out SnsVideoGuestBroadcast>> {
    override fun apply(list: List<SnsVideoGuestBroadcast>): ObservableSource<out SnsVideoGuestBroadcast> {
        val viewModelBroadcast = list.firstOrNull { it.objectId == broadcast.objectId }
        return if (viewModelBroadcast == null) {
            Observable.empty()
        } else {
            // Emits the captured broadcast, not the matching list element, so the constructor's
            // data is what goes downstream.
            Observable.just(broadcast)
        }
    }
}
