/*
 * Batches heart taps per broadcast and sends each batch to VideoRepository as one request with a
 * count. queueLike pushes requests into a PublishSubject, and likesObservable groups them by
 * broadcast id and buffers each group by time and size. For each batch it records a tracking event
 * and calls likeBroadcast. subscribeLikes must run before likes are queued, because a
 * PublishSubject drops items that arrive with no subscriber; dispose ends that subscription.
 */
package io.wondrous.sns

import android.os.Bundle
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.internal.util.ArrayListSupplier
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.tracking.TrackingEvent
import java.util.concurrent.TimeUnit
import mn.Tracker
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import wi.StubSubscriber

class LiveBroadcastActivityModel(
        private val videoRepo: VideoRepository,
        private val tracker: Tracker,
        private val likesLimit: Int = 30,
        private val likesDelayMs: Long = TimeUnit.SECONDS.toMillis(3)
) {
    //region data classes
    data class BroadcastLikeRequest(val broadcastId: String, val viewerId: String)
    //endregion

    private val likesSubject = PublishSubject.create<BroadcastLikeRequest>()
    /**
     * Holds the likes subscription. clear disposes it but leaves the container usable, so
     * subscribeLikes can run again after dispose.
     */
    private val disposables = CompositeDisposable()

    fun subscribeLikes() {
        disposables += likesObservable()
                .subscribeWith(StubSubscriber())
    }

    fun likesObservable(): Observable<Boolean> {
        return likesSubject
                .groupBy { it.broadcastId }
                .h0 { group ->
                    // collect likes per broadcast until the delay passes or the limit is reached
                    group.buffer(likesDelayMs, TimeUnit.MILLISECONDS, Schedulers.a(), likesLimit, ArrayListSupplier.asCallable(), true)
                            .d0 { it.isNotEmpty() }
                            .h0 {
                                // The isNotEmpty test keeps first() from throwing on an empty
                                // list. Grouping makes broadcastId the same for the whole batch,
                                // while viewerId is taken only from the first request.
                                val broadcastId = it.first().broadcastId
                                val viewerId = it.first().viewerId
                                // The batch size is the heart count, so 12 queued likes become
                                // likeBroadcast(id, viewer, 12) and a tracking bundle with count
                                // 12.
                                val hearts = it.size
                                trackHearts(hearts)
                                return@h0 videoRepo.likeBroadcast(broadcastId, viewerId, hearts)
                                        .d0()
                                        .subscribeOn(Schedulers.io())
                            }
                            .S0(Observable.F0(false))
                }
                .subscribeOn(Schedulers.io())
    }

    fun queueLike(broadcastId: String, viewerId: String) {
        likesSubject.onNext(BroadcastLikeRequest(broadcastId, viewerId))
    }

    fun trackHearts(count: Int) {
        // The Bundle is sized for its single "count" entry, which is reported under HEARTS_SENT.
        val bundle = Bundle(1)
        bundle.putInt("count", count)
        tracker.track(TrackingEvent.HEARTS_SENT, bundle)
    }

    fun dispose() {
        disposables.clear()
    }
}
