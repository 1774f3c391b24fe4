package io.wondrous.sns.data

import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestRealtimeMessage
import nj.b_2
import nj.c_2
import nj.f_2
import nj.h_2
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
    fun featureStatus(broadcastId: String): f_2<Option<SnsNextGuestFeature>>

    fun gameStatus(broadcastId: String, userId: String): h_2<Option<SnsNextGuestFeature>>

    /**
     * Returns a String from the start call. updateGame is then keyed by gameId rather than
     * broadcastId.
     */
    fun startGame(broadcastId: String, roundTime: Int?, allowRepeats: NextGuestAllowRepeats?): h_2<String>

    fun updateGame(gameId: String, roundTime: Int?, allowRepeats: NextGuestAllowRepeats?): b_2

    /**
     * Add the current users to guest waiting queue
     */
    fun joinToGuestQueue(gameId: String, streamClientId: String): h_2<Int>

    /**
     * User accepts invitation to join the broadcast
     */
    fun acceptRound(broadcastId: String, gameId: String): b_2

    /**
     * Remove the current user from guests waiting queue
     */
    fun leaveQueue(gameId: String): b_2

    /**
     * Ends game
     */
    fun endGame(broadcastId: String): b_2

    /**
     * get current client state
     */
    fun clientStatus(broadcastId: String): h_2<NextGuestClientStatus>

    /**
     * get info about the next contestant
     */
    fun nextContestant(reason: NextDateContestantEndReason): h_2<SnsNextDateContestantInfo>

    /**
     * get the flow of realtime messages that are specific to guest section
     */
    fun nextGuestMessages(broadcastId: String): c_2<NextGuestRealtimeMessage>

    /**
     * get the flow of private realtime messages that are specific to guest section
     */
    fun nextGuestPrivateMessages(broadcastId: String): c_2<NextGuestRealtimeMessage>

    fun reportContestant(broadcastId: String, reportedUserId: String, chatParticipantId: String, streamClientId: String): b_2
}
