/*
 * Sends follower blast messages through the follow repository and shows the progress and results
 * as Rx streams for the view. Messages go into a subject, and each one is switched into a
 * repository call on the IO scheduler. Each reply or error is wrapped in a Result and shared with
 * replay. The getters derive a sending flag, banned-word errors and sent outcomes from that one
 * shared stream.
 */
package io.wondrous.sns.follower_blast

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.exception.OperationForbiddenException
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.tracking.TrackingEvent
import javax.inject.Inject
import tracking.Tracker
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class FollowerBlastViewModel @Inject constructor(
    private val followRepository: FollowRepository,
    private var tracker: Tracker
) : ViewModel() {

    val followBlastMessage: Subject<String> = PublishSubject.create<String>()
    /**
     * switchMap drops the reply of an earlier message once a newer message arrives. onErrorReturn
     * keeps repository errors from ending the stream. replay(1).refCount() shares one upstream
     * among subscribers, and late subscribers get the last result.
     */
    val followBlast: Observable<Result<Boolean>> = followBlastMessage
        .switchMap { message ->
            followRepository.sendFollowersBlast(message)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .map { sent -> Result.success(sent) }
                .onErrorReturn { error -> Result.failure(error) }
        }
        .replay(1)
        .refCount()


    /**
     * Emits true when a message is submitted and false when its result arrives. Because of the
     * replay, a new subscriber gets false at once if a result already exists.
     */
    fun getSendingMessage(): Observable<Boolean> {
        return Observable.merge(
            followBlastMessage.map { true },
            followBlast.map { false }
        )
        .distinctUntilChanged()
    }

    /**
     * Tracking runs inside doOnNext, so each subscriber records a failure event for each matching
     * result.
     */
    fun getBannedWordError(): Observable<Boolean> {
        return followBlast
            .filter { !it.isSuccess && it.error is OperationForbiddenException }
            .map { true }
            .doOnNext { getTracker().track(TrackingEvent.FAVORITE_BLAST_FAILED) }
    }

    /**
     * A success can still carry false, and that case is tracked as a failure.
     */
    fun getBlastSent(): Observable<Boolean> {
        return followBlast
            .filter { it.isSuccess }
            .map { it -> it.data }
            .doOnNext { blastSent ->
                getTracker().track(if (blastSent) TrackingEvent.FAVORITE_BLAST_SENT else TrackingEvent.FAVORITE_BLAST_FAILED)
            }
    }

    fun getTracker(): Tracker {
        return tracker
    }

    fun sendBlastMessage(message: String) {
        followBlastMessage.onNext(message)
    }
}
