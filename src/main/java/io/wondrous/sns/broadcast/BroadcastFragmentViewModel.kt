/*
 * Turns values pushed by setters into observable streams for the broadcast screen. setBroadcast,
 * setHasBattle and setVisible feed BehaviorSubjects. The broadcast owner's id is compared with the
 * current user's id, and that result chooses the streamer or viewer contest flag. The contest
 * streams switch on that flag. endBroadcast completes the broadcast subject, which drives
 * broadcastEnded.
 */
package io.wondrous.sns.broadcast

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.SnsVideo
import javax.inject.Inject

class BroadcastFragmentViewModel @Inject internal constructor(
    private val contests: BroadcastContestViewModel,
    private val profileRepository: SnsProfileRepository
) : RxViewModel() {

    private val broadcastSubject = BehaviorSubject.create<SnsVideo>()
    private val hasBattleSubject = BehaviorSubject.create<Boolean>()

    // region Observable Fields
    private val currentUserId = profileRepository.currentUserId()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * Re-subscribes to broadcastSubject each time the current user id emits, and emits whether the
     * broadcast owner's id matches it.
     */
    private val isBroadcaster = currentUserId
        .switchMap { currentUserId ->
            broadcastSubject.map { it.userDetails?.tmgUserId == currentUserId }
        }

    /**
     * distinctUntilChanged drops repeated equal videos, and replay(1).refCount() shares one
     * upstream subscription and gives late subscribers the latest video.
     */
    val broadcast: Observable<SnsVideo> =
        broadcastSubject.hide()
            .observeOn(Schedulers.io())
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    // Emits once when the broadcast stream completes
    private val broadcastEnded: Observable<Unit> =
        broadcast.materialize()
            .filter { it.isOnComplete }
            .map { }

    private val visibilitySubject = BehaviorSubject.create<Boolean>()

    val visibility = visibilitySubject.hide()

    private val contestsEnabled: Observable<Boolean> = isBroadcaster
        .observeOn(Schedulers.io())
        .switchMap {
            if (it) contests.isEnabledForStreamer else contests.isEnabledForViewer
        }
        .subscribeOn(Schedulers.io())

    /**
     * While contests are disabled the inner stream is empty, so nothing emits until the flag turns
     * true again.
     */
    val contestBroadcast: Observable<SnsVideo> = contestsEnabled
        .switchMap {
            if (it) broadcast else Observable.empty<SnsVideo>()
        }

    /**
     * When disabled this emits one Unit at once. When enabled it waits until endBroadcast
     * completes the broadcast stream.
     */
    val contestUpdates: Observable<Unit> = contestsEnabled
        .switchMap {
            if (it) broadcastEnded else Observable.just(Unit)
        }

    /**
     * True only while contests are enabled in battles and the last setHasBattle value is true.
     */
    private val showContestsInBattles: Observable<Boolean> = contests.isEnabledInBattles
        .switchMap { isEnabled ->
            hasBattleSubject.map { isEnabled && it }
        }
        .subscribeOn(Schedulers.io())

    val contestAddInBattles: Observable<Unit> = showContestsInBattles
        .filter { it }
        .map { }

    val contestRemoveFromBattles: Observable<Unit> = showContestsInBattles
        .filter { !it }
        .map { }

    /**
     * Videos without userDetails are filtered out first, so the !! below cannot throw.
     */
    val userId: Observable<String> = broadcast
        .filter { it.userDetails != null }
        .map { it.userDetails!!.tmgUserId }

    // endregion

    fun setHasBattle(hasBattle: Boolean) {
        hasBattleSubject.onNext(hasBattle)
    }

    fun setBroadcast(broadcast: SnsVideo) {
        broadcastSubject.onNext(broadcast)
    }

    fun setVisible(visible: Boolean) {
        visibilitySubject.onNext(visible)
    }

    fun endBroadcast() {
        // Completion is terminal: the subject ignores any later setBroadcast calls, and
        // broadcastEnded fires.
        broadcastSubject.onComplete()
    }
}
