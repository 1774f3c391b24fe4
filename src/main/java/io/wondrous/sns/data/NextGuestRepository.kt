package io.wondrous.sns.data

import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestRealtimeMessage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import org.funktionale.option.Option

/**
 * Queue-based guest flow. Calls before a game exists take broadcastId, and calls on a running game
 * take gameId.
 */
interface NextGuestRepository {

    /**
     * A missing feature is returned as an empty Option, not as null. gameStatus follows the same
     * rule.
     */
    fun featureStatus(broadcastId: String): Observable<Option<SnsNextGuestFeature>>

    fun gameStatus(broadcastId: String, userId: String): Single<Option<SnsNextGuestFeature>>

    /**
     * Returns a String from the start call. updateGame is then keyed by gameId rather than
     * broadcastId.
     */
    fun startGame(broadcastId: String, roundTime: Int?, allowRepeats: NextGuestAllowRepeats?): Single<String>

    fun updateGame(gameId: String, roundTime: Int?, allowRepeats: NextGuestAllowRepeats?): Completable

    /**
     * Add the current users to guest waiting queue
     */
    fun joinToGuestQueue(gameId: String, streamClientId: String): Single<Int>

    /**
     * User accepts invitation to join the broadcast
     */
    fun acceptRound(broadcastId: String, gameId: String): Completable

    /**
     * Remove the current user from guests waiting queue
     */
    fun leaveQueue(gameId: String): Completable

    /**
     * Ends game
     */
    fun endGame(broadcastId: String): Completable

    /**
     * get current client state
     */
    fun clientStatus(broadcastId: String): Single<NextGuestClientStatus>

    /**
     * get info about the next contestant
     */
    fun nextContestant(reason: NextDateContestantEndReason): Single<SnsNextDateContestantInfo>

    /**
     * get the flow of realtime messages that are specific to guest section
     */
    fun nextGuestMessages(broadcastId: String): Flowable<NextGuestRealtimeMessage>

    /**
     * get the flow of private realtime messages that are specific to guest section
     */
    fun nextGuestPrivateMessages(broadcastId: String): Flowable<NextGuestRealtimeMessage>

    fun reportContestant(broadcastId: String, reportedUserId: String, chatParticipantId: String, streamClientId: String): Completable
}
