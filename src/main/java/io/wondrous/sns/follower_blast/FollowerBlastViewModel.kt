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

    val followBlastMessage: Subject<String> = PublishSubject.p2<String>()
    /**
     * Each submitted message triggers one send, and its outcome is wrapped in Result.success or
     * Result.failure.
     */
    val followBlast: Observable<Result<Boolean>> = followBlastMessage
        .D1 { message ->
            followRepository.sendFollowersBlast(message)
                .d0()
                .subscribeOn(Schedulers.io())
                .G0 { sent -> Result.success(sent) }
                .U0 { error -> Result.failure(error) }
        }
        .b1(1)
        .q2()


    fun getSendingMessage(): Observable<Boolean> {
        // Gives true when a message is submitted and false once a send result arrives.
        return Observable.I0(
            followBlastMessage.G0 { true },
            followBlast.G0 { false }
        )
        .K()
    }

    fun getBannedWordError(): Observable<Boolean> {
        // Only failures caused by OperationForbiddenException count here. Other failures are
        // tracked neither here nor in getBlastSent.
        return followBlast
            .d0 { !it.isSuccess() && it.error is OperationForbiddenException }
            .G0 { true }
            .U { getTracker().track(TrackingEvent.FAVORITE_BLAST_FAILED) }
    }

    fun getBlastSent(): Observable<Boolean> {
        return followBlast
            .d0 { it.isSuccess() }
            .G0 { it -> it.value }
            .U { blastSent ->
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
