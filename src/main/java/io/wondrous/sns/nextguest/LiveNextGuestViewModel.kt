/*
 * Keeps the Next Guest game state and the viewer's join state for one broadcast in RxJava subjects
 * and exposes them, some filtered or de-duplicated, as observables for the screen.
 * subscribeToBroadcast fetches the feature first and only then listens to the public and private
 * realtime messages, so messages are applied on top of a known state. Game state moves through
 * Waiting, Loading, ContestantInBox, ContestantEndAnimation or ContestantLeftBox, and back to
 * Waiting or GameEnded; Loading becomes ContestantInBox once the contestant's alternate video is
 * reported or onContestantLoaded is called. Host and viewer actions call NextGuestGameController
 * on the io scheduler and feed results back into the same subjects.
 */
package io.wondrous.sns.nextguest

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.NextGuestConfig
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestContestantEndMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestContestantStartMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestEndedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestQueueUpdatedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestQueueUpdatedPersonalMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestRealtimeMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestStartedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestUpdatedMessage
import io.wondrous.sns.data.rx.Result
import org.funktionale.option.Option
import javax.inject.Inject

/**
 * The Next Guest game as seen by the broadcaster or a viewer of one broadcast. The game state is
 * built from the feature status fetched on subscribe and the broadcast's realtime messages; the
 * viewer's join state from the client status and the personal messages. Host and viewer actions
 * go through [NextGuestGameController].
 * Written from the NextGuestViewModel interface, its users and the next-guest data layer.
 */
class LiveNextGuestViewModel @Inject constructor(
    private val gameController: NextGuestGameController,
    private val configRepository: ConfigRepository,
    private val nuePreference: NextGuestNuePreference
) : RxViewModel(), NextGuestViewModel {

    /**
     * BehaviorSubjects keep their latest value, which the private getters read synchronously; the
     * PublishSubjects below carry one-off events only to current subscribers.
     */
    private val broadcastIdSubject = BehaviorSubject.create<String>()
    private val isBroadcasterSubject = BehaviorSubject.createDefault(false)
    /**
     * Starts at Unknown and is set back to Unknown by unsubscribe.
     */
    private val gameStateSubject = BehaviorSubject.createDefault<NextGuestState>(NextGuestState.Unknown)
    private val streamerButtonsSortSubject = BehaviorSubject.create<List<String>>()
    private val queueCountSubject = BehaviorSubject.create<Int>()
    private val joinStateSubject = BehaviorSubject.create<NextGuestJoinState>()
    private val nextContestantCalledSubject = PublishSubject.create<Unit>()
    private val contestantStreamEndedSubject = PublishSubject.create<Int>()
    private val generalErrorSubject = PublishSubject.create<Throwable>()
    private val startGameFailedSubject = PublishSubject.create<Throwable>()
    private val updateGameResultSubject = PublishSubject.create<Result<Boolean>>()
    private val showJoinLineSnackbarSubject = PublishSubject.create<Unit>()
    private val viewerJoinFailedSubject = PublishSubject.create<Throwable>()

    /** Stream client ids of the alternate videos now playing, so a contestant can be matched to one. */
    private val availableStreams = HashMap<Int, String?>()

    /**
     * Set by onViewerSubscribed and cleared when the game ends; while null the viewer never
     * matches a contestant and onViewerJoinQueue returns early.
     */
    private var viewerStreamClientId: Int? = null

    /**
     * Starts already disposed, so the first subscribeToBroadcast never returns early and disposing
     * it there has no effect.
     */
    private var realtimeDisposable: Disposable = Disposables.disposed()

    private val config: Observable<NextGuestConfig> = configRepository.nextGuestConfig

    /**
     * Latest values read without subscribing; null while no broadcast is set or the current state
     * gives no game id.
     */
    private val broadcastId: String? get() = broadcastIdSubject.value

    private val gameId: String? get() = gameStateSubject.value?.gameId

    /**
     * distinctUntilChanged drops a state equal to the one just emitted, such as the same Waiting
     * posted twice.
     */
    override val gameState: Observable<NextGuestState> = gameStateSubject.distinctUntilChanged()

    /**
     * For each broadcast, merges the type of the fetched feature with the application of each
     * started message and asks the controller about each; switchMap drops the previous broadcast's
     * streams when the id changes.
     */
    override val incompatibleScreenType: Observable<Int> = broadcastIdSubject
        .switchMap { broadcastId ->
            val featureTypes = gameController.fetchFeature(broadcastId)
                .filter { it.isDefined() }
                .map { it.get().type }
            val messageTypes = gameController.realtimeMessages(broadcastId).toObservable()
                .filter { it is NextGuestStartedMessage }
                .map { it.application }
            featureTypes.mergeWith(messageTypes)
        }
        .switchMap { gameController.incompatibleFeatureType(it) }

    override val streamerButtonsSort: Observable<List<String>> = streamerButtonsSortSubject

    override val queueUpdate: Observable<Int> = queueCountSubject

    /**
     * Only states passing the face-obscure predicate reach the controller, and each new such state
     * replaces the previous check.
     */
    override val contestantFaceObscureEnabled: Observable<Int> = gameStateSubject
        .filter(LiveNextGuestViewModelContestantFaceObscuredPredicate)
        .switchMap { gameController.needApplyFaceObscure() }

    override val nextContestantCalled: Observable<Unit> = nextContestantCalledSubject

    override val contestantStreamEnded: Observable<Int> = contestantStreamEndedSubject

    override val generalError: Observable<Throwable> = generalErrorSubject.filter(LiveNextGuestViewModelGeneralError1)

    override val viewerQueueCountEnabled: Observable<Boolean> = config.map(QueueCountEnabledMapper)

    override val viewerJoinState: Observable<NextGuestJoinState> = joinStateSubject.distinctUntilChanged()

    override val broadcasterStartGameFailed: Observable<Throwable> = startGameFailedSubject

    override val broadcasterUpdateGameResult: Observable<Result<Boolean>> = updateGameResultSubject

    override val showJoinLineSnackbar: Observable<Unit> = showJoinLineSnackbarSubject

    /**
     * Reacts only to the first CanJoin, so the tooltip check runs at most once per view model, and
     * maps the filtered answer to Unit.
     */
    override val showJoinBtnTooltip: Observable<Unit> = joinStateSubject
        .filter { it == NextGuestJoinState.CanJoin }
        .take(1)
        .switchMap { gameController.needShowJoinBtnTooltip() }
        .filter(LiveNextGuestViewModelShowJoinBtnTooltip2)
        .map { }

    override val hideJoinBtnTooltip: Observable<Unit> = joinStateSubject
        .filter(LiveNextGuestViewModelHideJoinBtnTooltip2)
        .map { }

    /**
     * Only the first time the user is marked as broadcaster is the controller asked whether to
     * show the Nue dialog.
     */
    override val showNueDialog: Observable<Unit> = isBroadcasterSubject
        .filter { it }
        .take(1)
        .switchMap { gameController.needShowNueDialog() }
        .filter(LiveNextGuestViewModelShowNueDialog21)
        .map(LiveNextGuestViewModelShowNueDialog22)

    override val viewerJoinFailed: Observable<Throwable> = viewerJoinFailedSubject

    override fun subscribeToBroadcast(broadcastId: String) {
        // Same broadcast with a live subscription: nothing to do; a new id, or a disposed
        // subscription, restarts from a fresh feature fetch.
        if (broadcastIdSubject.value == broadcastId && !realtimeDisposable.isDisposed) return
        broadcastIdSubject.onNext(broadcastId)
        realtimeDisposable.dispose()
        // ignoreElements with andThen starts the realtime stream only after the feature fetch
        // completes; if the fetch fails, messages are never subscribed and the error goes to
        // generalError.
        realtimeDisposable = gameController.fetchFeature(broadcastId)
            .doOnNext { onFeature(it) }
            .ignoreElements()
            .andThen(
                gameController.realtimeMessages(broadcastId)
                    .mergeWith(gameController.privateRealtimeMessages(broadcastId))
                    .toObservable()
            )
            .subscribeOn(Schedulers.io())
            .subscribe({ onRealtimeMessage(it) }, { generalErrorSubject.onNext(it) })
        addDisposable(realtimeDisposable)
    }

    override fun setBroadcaster(isBroadcaster: Boolean) {
        isBroadcasterSubject.onNext(isBroadcaster)
    }

    private fun onFeature(feature: Option<SnsNextGuestFeature>) {
        // An empty feature means no game is running on the broadcast.
        if (!feature.isDefined()) {
            gameStateSubject.onNext(NextGuestState.GameEnded)
            return
        }
        val data = feature.get()
        val gameId = data.gameData.gameId
        queueCountSubject.onNext(data.queueCount)
        val contestant = data.contestantData
        if (contestant == null) {
            gameStateSubject.onNext(NextGuestState.Waiting(gameId))
        } else {
            gameStateSubject.onNext(
                NextGuestState.ContestantInBox(gameId, contestant, contestant.streamClientId == viewerStreamClientId)
            )
        }
        // A viewer also needs its own join state, which comes from the client status and not from
        // the feature.
        if (isBroadcasterSubject.value != true) fetchClientStatus()
    }

    private fun onRealtimeMessage(message: NextGuestRealtimeMessage) {
        when (message) {
            is NextGuestStartedMessage -> {
                // A new game starts empty: queue count 0, and a viewer may join.
                gameStateSubject.onNext(NextGuestState.Waiting(message.gameId))
                queueCountSubject.onNext(0)
                if (isBroadcasterSubject.value != true) joinStateSubject.onNext(NextGuestJoinState.CanJoin)
            }
            is NextGuestUpdatedMessage -> Unit
            is NextGuestContestantStartMessage -> onContestantStart(message)
            is NextGuestContestantEndMessage -> {
                gameStateSubject.onNext(
                    NextGuestState.ContestantEndAnimation(message.gameId, message.streamClientId, message.reason)
                )
                // Only the viewer whose stream this was is marked as having taken part.
                if (message.streamClientId == viewerStreamClientId) {
                    joinStateSubject.onNext(NextGuestJoinState.WasParticipant)
                }
            }
            is NextGuestEndedMessage -> onGameEnded()
            is NextGuestQueueUpdatedMessage -> queueCountSubject.onNext(message.queueCount)
            is NextGuestQueueUpdatedPersonalMessage -> if (message.numberInQueue > 0) {
                // A personal update with a place of 0 or less is ignored, so join state is not
                // changed by it.
                joinStateSubject.onNext(NextGuestJoinState.InQueue(message.numberInQueue))
            }
            else -> Unit
        }
    }

    private fun onContestantStart(message: NextGuestContestantStartMessage) {
        val isCurrentUser = message.data.streamClientId == viewerStreamClientId
        if (isCurrentUser) joinStateSubject.onNext(NextGuestJoinState.StreamingNow)
        // Takes one config value and maps it to the loading timeout; if the contestant's video is
        // already known the Loading step is skipped. Example: stream 7 already in availableStreams
        // gives ContestantInBox at once, otherwise Loading until onAlternateVideoAvailable(7).
        addDisposable(
            config.take(1)
                .map(LiveNextGuestViewModelNextGuestLoadingTimeout1)
                .subscribe({ timeout ->
                    val state = if (availableStreams.containsKey(message.data.streamClientId)) {
                        NextGuestState.ContestantInBox(message.gameId, message.data, isCurrentUser)
                    } else {
                        NextGuestState.Loading(message.gameId, message.data, timeout, isCurrentUser)
                    }
                    gameStateSubject.onNext(state)
                }, { generalErrorSubject.onNext(it) })
        )
    }

    private fun onGameEnded() {
        gameStateSubject.onNext(NextGuestState.GameEnded)
        queueCountSubject.onNext(0)
        joinStateSubject.onNext(NextGuestJoinState.Gone)
        // Clearing this means onViewerSubscribed must run again before the viewer can join a later
        // game.
        viewerStreamClientId = null
    }

    private fun fetchClientStatus() {
        val broadcastId = broadcastId ?: return
        addDisposable(
            gameController.clientStatus(broadcastId)
                .subscribeOn(Schedulers.io())
                .subscribe({ status ->
                    joinStateSubject.onNext(
                        when {
                            // Order matters: a place in line wins over having taken part, so
                            // numberInQueue 2 with wasParticipant true gives InQueue(2).
                            status.numberInQueue > 0 -> NextGuestJoinState.InQueue(status.numberInQueue)
                            status.wasParticipant -> NextGuestJoinState.WasParticipant
                            else -> NextGuestJoinState.CanJoin
                        }
                    )
                }, { generalErrorSubject.onNext(it) })
        )
    }

    override fun onNextGuestStartClicked() {
        val broadcastId = broadcastId ?: return
        // On success the streamer button order and a Waiting state come from the start result; a
        // failure goes to broadcasterStartGameFailed instead of generalError.
        addDisposable(
            gameController.startGame(broadcastId)
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    streamerButtonsSortSubject.onNext(result.streamerButtonsSort)
                    gameStateSubject.onNext(LiveNextGuestViewModelStartGameToWaitingMapper.apply(result))
                }, { startGameFailedSubject.onNext(it) })
        )
    }

    override fun onNextGuestFinishClicked() {
        val broadcastId = broadcastId ?: return
        // The local state ends only after the server call completes; a failure goes to
        // generalError and leaves the game state unchanged here.
        runCompletable(gameController.endGame(broadcastId)) { onGameEnded() }
    }

    override fun onViewerJoinQueue() {
        // Both a game id and the viewer's stream id are needed; without either the tap is ignored.
        val gameId = gameId ?: return
        val streamClientId = viewerStreamClientId ?: return
        addDisposable(
            gameController.joinQueue(gameId, streamClientId)
                .subscribeOn(Schedulers.io())
                .subscribe({ position ->
                    joinStateSubject.onNext(NextGuestJoinState.InQueue(position))
                    showJoinLineSnackbarSubject.onNext(Unit)
                }, { viewerJoinFailedSubject.onNext(it) })
        )
    }

    override fun onViewerLeaveQueue() {
        val gameId = gameId ?: return
        // After leaving, the viewer is offered to join again.
        runCompletable(gameController.leaveQueue(gameId)) {
            joinStateSubject.onNext(NextGuestJoinState.CanJoin)
        }
    }

    override fun onNextContestantBtnClicked() {
        // Ends the current contestant with reason NEXT and signals nextContestantCalled on
        // success.
        addDisposable(
            gameController.nextContestant(NextDateContestantEndReason.NEXT)
                .subscribeOn(Schedulers.io())
                .subscribe({ nextContestantCalledSubject.onNext(Unit) }, { generalErrorSubject.onNext(it) })
        )
    }

    /**
     * Stops realtime updates and forgets alternate videos but keeps the broadcast id, so
     * subscribing to the same broadcast again starts a fresh fetch.
     */
    override fun unsubscribe() {
        realtimeDisposable.dispose()
        availableStreams.clear()
        gameStateSubject.onNext(NextGuestState.Unknown)
    }

    override fun onAlternateVideoAvailable(streamUid: Int, userNetworkId: String?) {
        // Recorded even when no contestant is loading, so a later start message for this stream
        // goes straight to ContestantInBox.
        availableStreams[streamUid] = userNetworkId
        val state = gameStateSubject.value
        if (state is NextGuestState.Loading && state.contestantData.streamClientId == streamUid) {
            // Passes the stored broadcast id; onContestantLoaded accepts the round only for the
            // broadcaster.
            onContestantLoaded(broadcastId)
        }
    }

    override fun onAlternativeBroadcastEnded(streamUid: Int) {
        availableStreams.remove(streamUid)
        val state = gameStateSubject.value
        // A contestant whose video ends while in the box leaves with reason LEAVE, and the stream
        // id is announced on contestantStreamEnded.
        if (state is NextGuestState.ContestantInBox && state.contestantData.streamClientId == streamUid) {
            gameStateSubject.onNext(
                NextGuestState.ContestantLeftBox(state.gameId, streamUid, NextDateContestantEndReason.LEAVE)
            )
            contestantStreamEndedSubject.onNext(streamUid)
        }
    }

    override fun onContestantLoaded(broadcastId: String?) {
        // Only a Loading state moves on; calls in any other state do nothing.
        val state = gameStateSubject.value as? NextGuestState.Loading ?: return
        gameStateSubject.onNext(NextGuestState.ContestantInBox(state.gameId, state.contestantData, state.isCurrentUser))
        val gameId = state.gameId
        // Only the broadcaster accepts the round, and only when a broadcast id is given;
        // completion needs no further action.
        if (broadcastId != null && isBroadcasterSubject.value == true) {
            runCompletable(gameController.acceptRound(broadcastId, gameId)) { }
        }
    }

    override fun onContestantLoadingTimeout() {
        // Ignored once loading has ended, so a late timeout does not skip a contestant who has
        // already shown up.
        if (gameStateSubject.value !is NextGuestState.Loading) return
        addDisposable(
            gameController.nextContestant(NextDateContestantEndReason.LOADING_TIMEOUT)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { generalErrorSubject.onNext(it) })
        )
    }

    override fun isValidStreamUid(uid: Int): Boolean {
        val state = gameStateSubject.value
        // Only the contestant of a Loading or in-box state is valid; during
        // ContestantEndAnimation, for example, every uid gives false.
        return when (state) {
            is NextGuestState.Loading -> state.contestantData.streamClientId == uid
            is NextGuestState.ContestantInBox -> state.contestantData.streamClientId == uid
            else -> false
        }
    }

    override fun onConnectionReconnected() {
        // After a reconnect the game and join state are rebuilt from a fresh feature fetch; the
        // realtime subscription is left as it is.
        val broadcastId = broadcastId ?: return
        addDisposable(
            gameController.fetchFeature(broadcastId)
                .subscribeOn(Schedulers.io())
                .subscribe({ onFeature(it) }, { generalErrorSubject.onNext(it) })
        )
    }

    override fun onContestantAnimationEnded() {
        val state = gameStateSubject.value as? NextGuestState.ContestantEndAnimation ?: return
        // When the end animation finishes, the same game waits for its next contestant.
        gameStateSubject.onNext(NextGuestState.Waiting(state.gameId))
    }

    override fun streamerNueShown() {
        nuePreference.set(true)
    }

    override fun saveSettingsChanges(newSettingsData: NextGuestHostSettings) {
        val gameId = gameId ?: return
        // Success or failure always reaches broadcasterUpdateGameResult, with an error wrapped as
        // Result.failure.
        addDisposable(
            gameController.updateGame(gameId, newSettingsData)
                .subscribeOn(Schedulers.io())
                .subscribe({ updateGameResultSubject.onNext(it) }, { updateGameResultSubject.onNext(Result.failure(it)) })
        )
    }

    override fun onBroadcastEnded() {
        // Ends the game locally first, then unsubscribes, so observers see GameEnded followed by
        // Unknown.
        onGameEnded()
        unsubscribe()
    }

    override fun onViewerSubscribed(streamClientUid: Int) {
        viewerStreamClientId = streamClientUid
    }

    /**
     * Runs a controller call on the io scheduler; success runs onComplete and any error goes to
     * generalError.
     */
    private fun runCompletable(completable: Completable, onComplete: () -> Unit) {
        addDisposable(
            completable.subscribeOn(Schedulers.io())
                .subscribe({ onComplete() }, { generalErrorSubject.onNext(it) })
        )
    }
}
