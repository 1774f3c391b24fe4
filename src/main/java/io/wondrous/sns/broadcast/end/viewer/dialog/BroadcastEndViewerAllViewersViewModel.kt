/*
 * Holds the injected ids and exposes them as an Observable that emits one AllViewersData item and
 * then completes.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog

import androidx.lifecycle.ViewModel

import javax.inject.Inject
import javax.inject.Named

import io.reactivex.Observable

class BroadcastEndViewerAllViewersViewModel @Inject constructor(
    @Named("all-viewers-broadcast-id") broadcastId: String,
    streamerId: String
) : ViewModel() {
    val data: Observable<AllViewersData> =
        Observable.just(AllViewersData(broadcastId, streamerId))
}
