/*
 * Declares the contract between the next-guest screen and the logic behind it. User actions and
 * stream events come in through the methods. State, counts, errors and one-shot signals go out
 * through the Observable properties. gameState emits NextGuestState values, so screens render
 * whichever stage the game is in.
 */
package io.wondrous.sns.nextguest

import io.reactivex.Observable
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.data.rx.Result

interface NextGuestViewModel {
    fun subscribeToBroadcast(broadcastId: String)
    fun setBroadcaster(isBroadcaster: Boolean)
    val gameState: Observable<NextGuestState>

    val incompatibleScreenType: Observable<Int>

    val streamerButtonsSort: Observable<List<String>>
    val queueUpdate: Observable<Int>
    fun onNextGuestStartClicked()
    fun onNextGuestFinishClicked()
    fun onViewerJoinQueue()
    fun onViewerLeaveQueue()
    fun onNextContestantBtnClicked()
    val contestantFaceObscureEnabled: Observable<Int>
    /**
     * Unit streams carry no data: each emission is one event to act on once.
     */
    val nextContestantCalled: Observable<Unit>
    val contestantStreamEnded: Observable<Int>
    /**
     * Errors arrive as values on streams rather than being thrown, so a failure reaches observers
     * without ending the calls that caused it.
     */
    val generalError: Observable<Throwable>

    val viewerQueueCountEnabled: Observable<Boolean>
    fun unsubscribe()
    fun onAlternateVideoAvailable(streamUid: Int, userNetworkId: String?)
    fun onAlternativeBroadcastEnded(streamUid: Int)
    val viewerJoinState: Observable<NextGuestJoinState>
    val broadcasterStartGameFailed: Observable<Throwable>
    val broadcasterUpdateGameResult: Observable<Result<Boolean>>
    fun onContestantLoaded(broadcastId: String?)
    fun onContestantLoadingTimeout()

    fun isValidStreamUid(uid: Int): Boolean
    fun onConnectionReconnected()
    val showJoinLineSnackbar: Observable<Unit>
    val showJoinBtnTooltip: Observable<Unit>
    val hideJoinBtnTooltip: Observable<Unit>
    fun onContestantAnimationEnded()
    val showNueDialog: Observable<Unit>
    val viewerJoinFailed: Observable<Throwable>
    fun streamerNueShown()
    fun saveSettingsChanges(newSettingsData: NextGuestHostSettings)

    fun onBroadcastEnded()

    fun onViewerSubscribed(streamClientUid: Int)
}
