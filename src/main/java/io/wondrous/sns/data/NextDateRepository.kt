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
import nj.b_2
import nj.h_2

interface NextDateRepository {

    /**
     * Get a page of dates
     */
    fun getDates(loadSize: Int, cursor: String? = null): h_2<SnsNextDateDatesPage>

    @CheckResult
    fun getGameStatus(broadcastId: String, userId: String): h_2<SnsNextDateFeature>

    /**
     * Takes a broadcastId and returns the start result. updateGame takes the same settings but is
     * keyed by gameId. A null gender or roundTime passes no value.
     */
    fun startGame(
        broadcastId: String,
        ageFilterEnabled: Boolean,
        locationFilterEnabled: Boolean,
        gender: String?,
        roundTime: Int?,
        isBlindDateEnabled: Boolean): h_2<SnsNextDateStartGame>

    /**
     * Same setting arguments as startGame, keyed by the gameId instead of the broadcast.
     */
    fun updateGame(
        gameId: String,
        ageFilterEnabled: Boolean,
        locationFilterEnabled: Boolean,
        gender: String?,
        roundTime: Int?,
        isBlindDateEnabled: Boolean
    ): b_2

    fun loveometerVote(votes: Int, broadcastId: String, broadcasterId: String): b_2

    fun skipLine(broadcastId: String): h_2<Int>

    /**
     * Add the current users to dates waiting queue
     */
    fun joinToDateQueue(gameId: String, streamClientId: String, blindModeActivated: Boolean?): h_2<SnsNextDateQueueInfo>

    /**
     * Remove the current user from dates waiting queue
     */
    fun leaveDateQueue(gameId: String): b_2

    /**
     * User accepts to date that can start
     */
    fun acceptRound(broadcastId: String, gameId: String): b_2

    /**
     * Ends game
     */
    fun endGame(broadcastId: String): b_2

    /**
     * get current client state
     */
    fun clientStatus(broadcastId: String): h_2<SnsNextDateClientStatus>

    fun notifyBlurEnded(broadcastId: String): b_2

    fun preClaim(): b_2

    fun postVerificationPreClaim(): b_2

    /**
     * get info about the next contestant
     */
    fun nextContestant(reason: String): h_2<SnsNextDateContestantInfo>

    /**
     * Accept a date request
     */
    fun acceptDate(participantId: String): h_2<SnsNextDateAcceptedDate>

    /**
     * Same signature as NextGuestRepository.reportContestant.
     */
    fun reportContestant(broadcastId: String, reportedUserId: String, chatParticipantId: String, streamClientId: String): b_2

    fun dateNightStatus(): h_2<SnsDateNightEventStatus>

    fun sendDateNightGiftCard(cardId: String, partnerUserNetworkId: String, email: String): b_2

    fun dateNightHandshake(partnerUserNetworkId: String): b_2

    fun getDateNightGiftCards(): h_2<SnsDateNightGiftCards>

    /**
     * Get a page of date night dates
     */
    fun getDateNightDates(loadSize: Int, cursor: String? = null): h_2<SnsDateNightDatesPage>

    /**
     * Remove a date night date
     */
    fun deleteDate(userId: String): b_2

}
