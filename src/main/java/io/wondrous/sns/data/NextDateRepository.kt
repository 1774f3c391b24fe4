/*
 * Declares the server calls behind a dating game run inside a broadcast, and behind a separate
 * date night event. A host starts a game with filter settings and can later change them with
 * updateGame, which is keyed by gameId rather than broadcastId. Viewers join or leave the queue
 * for a game id and accept rounds. Either side fetches status, contestant info and paged date
 * lists. Each paged list takes a load size and an optional cursor.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.SnsDateNightDatesPage
import io.wondrous.sns.data.model.SnsNextDateAcceptedDate
import io.wondrous.sns.data.model.SnsNextDateClientStatus
import io.wondrous.sns.data.model.SnsNextDateDatesPage
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCards
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.nextdate.SnsNextDateQueueInfo
import io.wondrous.sns.data.model.nextdate.SnsNextDateStartGame
import io.reactivex.Completable
import io.reactivex.Single

interface NextDateRepository {

    /**
     * Get a page of dates
     */
    fun getDates(loadSize: Int, cursor: String? = null): Single<SnsNextDateDatesPage>

    @CheckResult
    fun getGameStatus(broadcastId: String, userId: String): Single<SnsNextDateFeature>

    /**
     * ageFilterEnabled, locationFilterEnabled, gender, roundTime and isBlindDateEnabled are the
     * same settings that updateGame sends. Only gender and roundTime may be null.
     */
    fun startGame(
        broadcastId: String,
        ageFilterEnabled: Boolean,
        locationFilterEnabled: Boolean,
        gender: String?,
        roundTime: Int?,
        isBlindDateEnabled: Boolean): Single<SnsNextDateStartGame>

    fun updateGame(
        gameId: String,
        ageFilterEnabled: Boolean,
        locationFilterEnabled: Boolean,
        gender: String?,
        roundTime: Int?,
        isBlindDateEnabled: Boolean
    ): Completable

    /**
     * votes is an Int sent in one call and tied to both the broadcast and its broadcaster.
     */
    fun loveometerVote(votes: Int, broadcastId: String, broadcasterId: String): Completable

    fun skipLine(broadcastId: String): Single<Int>

    /**
     * Add the current users to dates waiting queue
     */
    fun joinToDateQueue(gameId: String, streamClientId: String, blindModeActivated: Boolean?): Single<SnsNextDateQueueInfo>

    /**
     * Remove the current user from dates waiting queue
     */
    fun leaveDateQueue(gameId: String): Completable

    /**
     * User accepts to date that can start
     */
    fun acceptRound(broadcastId: String, gameId: String): Completable

    /**
     * Ends game
     */
    fun endGame(broadcastId: String): Completable

    /**
     * get current client state
     */
    fun clientStatus(broadcastId: String): Single<SnsNextDateClientStatus>

    fun notifyBlurEnded(broadcastId: String): Completable

    /**
     * preClaim and postVerificationPreClaim take no arguments, so the implementation decides what
     * they act on.
     */
    fun preClaim(): Completable

    fun postVerificationPreClaim(): Completable

    /**
     * get info about the next contestant
     */
    fun nextContestant(reason: String): Single<SnsNextDateContestantInfo>

    /**
     * Accept a date request
     */
    fun acceptDate(participantId: String): Single<SnsNextDateAcceptedDate>

    /**
     * A report carries the broadcast, the reported user, the chat participant id and the stream
     * client id together in one call.
     */
    fun reportContestant(broadcastId: String, reportedUserId: String, chatParticipantId: String, streamClientId: String): Completable

    fun dateNightStatus(): Single<SnsDateNightEventStatus>

    /**
     * Sends the chosen gift card to the partner, identified by network user id, and passes an
     * email address along with it.
     */
    fun sendDateNightGiftCard(cardId: String, partnerUserNetworkId: String, email: String): Completable

    fun dateNightHandshake(partnerUserNetworkId: String): Completable

    fun getDateNightGiftCards(): Single<SnsDateNightGiftCards>

    /**
     * Get a page of date night dates
     */
    fun getDateNightDates(loadSize: Int, cursor: String? = null): Single<SnsDateNightDatesPage>

    /**
     * Remove a date night date
     */
    fun deleteDate(userId: String): Completable

}
