/*
 * Wraps another NextGuestRepository, passes every call through to it, and keeps one shared game id
 * that featureStatus, gameStatus and the public message stream all update. Public and private
 * realtime messages reach subscribers only when their gameId equals that stored id. A status call
 * or a started message must therefore set the id before any message for that game gets through.
 * The id lives in an AtomicReference, so every stream reads and writes the same single value.
 */
package io.wondrous.sns.nextguest

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.NextGuestRepository
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestEndedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestRealtimeMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestStartedMessage
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import org.funktionale.option.Option

/**
 * Tracks the id of the current game and drops realtime messages that belong to any other game.
 */
class NextGuestRepositoryWithGameIdValidation @Inject constructor(
        private val repository: NextGuestRepository
) : NextGuestRepository {
    /**
     * Null until a status result or a started message sets it. It goes back to null when a game
     * ends, when a status has no feature, or when the public message stream stops.
     */
    private val currentGameId = AtomicReference<String>()

    /**
     * Each emitted status replaces the stored id. A present feature stores its game id, and an
     * empty Option clears it, which blocks realtime messages until a game is known again.
     */
    override fun featureStatus(broadcastId: String): Observable<Option<SnsNextGuestFeature>> = repository.featureStatus(broadcastId)
            .doOnNext {
                if (it.isDefined()) {
                    currentGameId.set(it.get().gameData.gameId)
                } else {
                    currentGameId.set(null)
                }
            }

    override fun startGame(broadcastId: String, roundTime: Int?, allowRepeats: NextGuestAllowRepeats?): Single<String> = repository.startGame(broadcastId, roundTime, allowRepeats)

    /**
     * Same id update as featureStatus, but applied to the one-shot status result.
     */
    override fun gameStatus(broadcastId: String, userId: String): Single<Option<SnsNextGuestFeature>> = repository.gameStatus(broadcastId, userId)
            .doOnSuccess {
                if (it.isDefined()) {
                    currentGameId.set(it.get().gameData.gameId)
                } else {
                    currentGameId.set(null)
                }
            }

    override fun updateGame(gameId: String, roundTime: Int?, allowRepeats: NextGuestAllowRepeats?): Completable = repository.updateGame(gameId, roundTime, allowRepeats)

    override fun nextContestant(reason: NextDateContestantEndReason): Single<SnsNextDateContestantInfo> = repository.nextContestant(reason)

    /**
     * Order matters here. A started message stores its id before the filter runs, so the message
     * that opens a game passes, and so do later ones for that game. For example, if "A" is stored
     * and a started message for "B" arrives, the stored id becomes "B", that message passes, and
     * any later "A" message is dropped.
     */
    override fun nextGuestMessages(broadcastId: String): Flowable<NextGuestRealtimeMessage> = repository.nextGuestMessages(broadcastId)
            .doOnNext {
                if (it is NextGuestStartedMessage) {
                    currentGameId.set(it.gameId)
                }
            }
            .filter { it.gameId == currentGameId.get() }
            .doOnNext {
                // The ended check runs after the filter, so the ended message is still delivered
                // and only then clears the id. After that, everything is dropped until a new start
                // or status arrives. When this stream terminates or is cancelled, doFinally clears
                // the id as well.
                if (it is NextGuestEndedMessage) {
                    currentGameId.set(null)
                }
            }
            .doFinally { currentGameId.set(null) }

    /**
     * Private messages never change the stored id. They pass only while it matches, so they depend
     * on the public stream or a status call having set it first.
     */
    override fun nextGuestPrivateMessages(broadcastId: String): Flowable<NextGuestRealtimeMessage> = repository.nextGuestPrivateMessages(broadcastId)
            .filter { it.gameId == currentGameId.get() }

    override fun reportContestant(broadcastId: String, reportedUserId: String, chatParticipantId: String, streamClientId: String) = repository.reportContestant(broadcastId, reportedUserId, chatParticipantId, streamClientId)

    override fun clientStatus(broadcastId: String) = repository.clientStatus(broadcastId)

    override fun joinToGuestQueue(gameId: String, streamClientId: String) = repository.joinToGuestQueue(gameId, streamClientId)

    override fun leaveQueue(gameId: String) = repository.leaveQueue(gameId)

    override fun endGame(broadcastId: String) = repository.endGame(broadcastId)

    override fun acceptRound(broadcastId: String, gameId: String): Completable = repository.acceptRound(broadcastId, gameId)
}
