/*
 * Implements the next-date repository on top of a remote API. Each method wraps its arguments in a
 * request object, calls the API and maps the response into Sns model types, handing nested pieces
 * to the injected converter. Many calls then swap particular HTTP status codes for domain
 * exceptions using private Throwable extensions, which return any other error unchanged. The class
 * holds no state beyond its three injected dependencies. Only postVerificationPreClaim reads the
 * config repository, which it uses to decide how often and how long to retry preClaim.
 */
package io.wondrous.sns.data.nextdate

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.Single
import io.wondrous.sns.api.tmg.nextdate.TmgNextDateApi
import io.wondrous.sns.api.tmg.nextdate.request.TmgAcceptDateNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgAcceptRoundNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgBlurEndRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgDateNightHandshakeRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgDateNightSendGiftRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgEndNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgJoinNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgLeaveNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgLoveometerRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgNextContestantRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgReportContestantRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgSkipLineNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgStartNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgUpdateNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightStatusResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateUser
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.exception.InsufficientBalanceException
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.nextdate.DateNightDailyCardsLimitException
import io.wondrous.sns.data.exception.nextdate.DateNightDuplicateCardSendException
import io.wondrous.sns.data.exception.nextdate.DateNightEmailValidationException
import io.wondrous.sns.data.exception.nextdate.DateNightUserClaimLimitException
import io.wondrous.sns.data.exception.nextdate.DateNightVerificationException
import io.wondrous.sns.data.exception.nextdate.NextDateDuplicateDateException
import io.wondrous.sns.data.exception.nextdate.NextDateGameNotFoundException
import io.wondrous.sns.data.exception.nextdate.NextDateInQueueException
import io.wondrous.sns.data.exception.nextdate.NextDateJoinQueueLimitException
import io.wondrous.sns.data.exception.nextdate.NextDateJoinUnsupportedFeatureException
import io.wondrous.sns.data.exception.nextdate.NextDateNoNextContestantException
import io.wondrous.sns.data.exception.nextdate.NextDateNotAvailableException
import io.wondrous.sns.data.exception.nextdate.NextDateOutOfVotesLimitException
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsDateData
import io.wondrous.sns.data.model.SnsDateNightData
import io.wondrous.sns.data.model.SnsDateNightDatesPage
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.data.model.SnsNextDateAcceptedDate
import io.wondrous.sns.data.model.SnsNextDateAcceptedDateUsers
import io.wondrous.sns.data.model.SnsNextDateClientStatus
import io.wondrous.sns.data.model.SnsNextDateDatesPage
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCard
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCards
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.nextdate.SnsNextDateQueueInfo
import io.wondrous.sns.data.model.nextdate.SnsNextDateStartGame
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.util.extensions.orFalse
import retrofit2.HttpException
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgNextDateRepository @Inject constructor(
    private val nextDateApi: TmgNextDateApi,
    private val converter: TmgConverter,
    private val configRepository: ConfigRepository
) : NextDateRepository {

    /**
     * Maps the response into the broadcaster's and participant's square images and a date-night
     * unlocked flag. Either image holder may be null, which passes a null square through. A
     * missing dateNight gives null before orFalse is applied.
     */
    override fun acceptDate(participantId: String): Single<SnsNextDateAcceptedDate> {
        return nextDateApi.acceptDate(TmgAcceptDateNextDateRequest(participantId)).map {
            SnsNextDateAcceptedDate(SnsNextDateAcceptedDateUsers(it.images.broadcaster?.square, it.images.participant?.square), it.dateNight?.isDateNightUnlocked.orFalse())
        }.onErrorResumeNext { Single.error(it.toDuplicateDateException()) }

    }

    override fun acceptRound(broadcastId: String, gameId: String): Completable {
        return nextDateApi.acceptRound(TmgAcceptRoundNextDateRequest(broadcastId, gameId))
    }

    /**
     * Maps the server's skip-line payload through the converter. An HTTP 404 becomes
     * NextDateGameNotFoundException, so callers can tell that no game exists for this broadcast.
     */
    override fun clientStatus(broadcastId: String) = nextDateApi.clientStatus(broadcastId)
        .map {
            SnsNextDateClientStatus(it.wasParticipant, it.numberInQueue, converter.toSkipLine(it.skipLine))
        }
        .onErrorResumeNext { throwable -> Single.error(throwable.toGameNotFoundException()) }

    /**
     * Passed straight through, with no response mapping and no error translation.
     */
    override fun dateNightHandshake(partnerUserNetworkId: String) =
        nextDateApi.dateNightHandshake(TmgDateNightHandshakeRequest(partnerUserNetworkId))

    /**
     * Any failure, whatever its type or status code, is replaced by an SnsException whose message
     * is built from the original throwable's text.
     */
    override fun dateNightStatus() =
        nextDateApi.getDateNightStatus()
            .map { it.convertDateNightStatus() }
            .onErrorResumeNext { throwable -> Single.error(SnsException("Request failed with $throwable")) }

    override fun deleteDate(userId: String) =
        nextDateApi.deleteDate(userId)

    override fun endGame(broadcastId: String) =
        nextDateApi.endGame(TmgEndNextDateRequest(broadcastId))

    /**
     * Builds one page of date-night dates. The caller's cursor is forwarded, and
     * metadata.nextCursor becomes nextPage for fetching the following page.
     */
    override fun getDateNightDates(loadSize: Int, cursor: String?) =
        nextDateApi.getDateNightDates(loadSize, cursor)
            .map {
                SnsDateNightDatesPage(
                    list = it.dates.map { date ->
                        SnsDateNightData(
                            createdDate = Date(date.createdDate),
                            isClaimed = date.isClaimed,
                            userInfo = date.user.convertDateUser()
                        )
                    },
                    nextPage = it.metadata.nextCursor
                )
            }

    /**
     * Copies each card field by field. The API's amount field becomes cardCost, and the list-wide
     * disclaimer is kept apart from each card's HTML disclaimer.
     */
    override fun getDateNightGiftCards() =
        nextDateApi.getDateNightGiftCards()
        .map {
            SnsDateNightGiftCards(
                giftCards = it.giftCards.map { card ->
                    SnsDateNightGiftCard(
                        cardId = card.cardId,
                        brandName = card.brandName,
                        cardCost = card.amount,
                        cardImageUrl = card.giftCardImageUrl,
                        htmlDisclaimer = card.htmlDisclaimer
                    )
                },
                generalDisclaimer = it.generalDisclaimer
            )
        }

    /**
     * Same paging shape as getDateNightDates, but each entry carries the date's status instead of
     * a claimed flag.
     */
    override fun getDates(loadSize: Int, cursor: String?): Single<SnsNextDateDatesPage> =
        nextDateApi.getDates(loadSize, cursor)
            .map { it ->
                SnsNextDateDatesPage(
                    list = it.dates.map { date ->
                        SnsDateData(
                            createdDate = Date(date.createdDate),
                            status = date.status,
                            userInfo = date.user.convertDateUser()
                        )
                    },
                    nextPage = it.metadata.nextCursor
                )
            }

    /**
     * Combines game data, date-night status, contestant data and queue count into one feature
     * object, with type fixed to "nextDate".
     */
    override fun getGameStatus(broadcastId: String, userId: String): Single<SnsNextDateFeature> {
        return nextDateApi.getNextDateGameStatus(broadcastId, userId).map {
            SnsNextDateFeature(
                gameData = converter.toNextDateGameData(it.nextDateGame),
                dateNight = converter.toDateNightEventStatus(it.dateNightEvent),
                contestantData = converter.toSnsNextDateContestantData(it.participantInfo),
                queueCount = it.queueCount,
                type = "nextDate",
                unsupportedAction = UnsupportedFeatureAction.from(it.incompatibleAction)
            )
        }.onErrorResumeNext {
            // Every error, not only HTTP errors, becomes NextDateNotAvailableException, so the
            // original cause and status code are lost here.
            Single.error(NextDateNotAvailableException())
        }
    }

    /**
     * blindModeActivated may be null and is forwarded as is. The result carries the caller's queue
     * position and skip-line info.
     */
    override fun joinToDateQueue(gameId: String, streamClientId: String, blindModeActivated: Boolean?): Single<SnsNextDateQueueInfo> =
        nextDateApi.joinToDateQueue(TmgJoinNextDateRequest(gameId, streamClientId, blindModeActivated))
            .map { SnsNextDateQueueInfo(it.positionInQueue, converter.toSkipLine(it.skipLine)) }
            .onErrorResumeNext { throwable -> Single.error(throwable.toJoinQueueException()) }

    /**
     * Passed straight through with no error translation, unlike joinToDateQueue.
     */
    override fun leaveDateQueue(gameId: String) =
        nextDateApi.leaveDateQueue(TmgLeaveNextDateRequest(gameId))

    /**
     * Only HTTP 429 is translated, into an out-of-votes error. Any other failure reaches the
     * caller unchanged.
     */
    override fun loveometerVote(votes: Int, broadcastId: String, broadcasterId: String): Completable {
        return nextDateApi.loveometer(TmgLoveometerRequest(votes, broadcastId, broadcasterId))
            .onErrorResumeNext { throwable -> Completable.error(throwable.toOutOfVotesException()) }
    }

    /**
     * A null queueCount from the server becomes 0 in the result. HTTP 404 means there is no
     * contestant to move to.
     */
    override fun nextContestant(reason: String): Single<SnsNextDateContestantInfo> {
        return nextDateApi.next(TmgNextContestantRequest(reason)).map {
            SnsNextDateContestantInfo(it.userNetworkId, it.streamClientId, it.queueCount ?: 0)
        }.onErrorResumeNext { Single.error(it.toNoNextContestantException()) }
    }

    override fun notifyBlurEnded(broadcastId: String): Completable {
        return nextDateApi.notifyBlurEnded(TmgBlurEndRequest(broadcastId))
    }

    /**
     * For each faceVerification config emitted, runs preClaim in order via concatMapCompletable.
     * Errors are paired with a running attempt number from Flowable.range, starting at 1. For
     * example, with repeatCount 3, HTTP 423 errors on attempts 1 to 3 each wait
     * checkIntervalInMillis before resubscribing, and a fourth 423 is passed on. Because 423 also
     * maps to DateNightVerificationException, exhausting the retries produces that exception.
     */
    override fun postVerificationPreClaim(): Completable {
        return configRepository.nextDateConfig
            .map { it.dateNightConfig.faceVerification }
            .concatMapCompletable { faceVerification ->
                nextDateApi.preClaim()
                    // retries while the service reports it is temporarily unavailable
                    .retryWhen { errors ->
                        errors.zipWith(Flowable.range(1, Int.MAX_VALUE), BiFunction { error: Throwable, attempt: Int -> error to attempt })
                            .flatMap { (error, attempt) ->
                                if (error.isBroadcastServiceIsTemporarilyUnavailableError && attempt <= faceVerification.repeatCount) {
                                    // An emission from the timer makes retryWhen resubscribe to
                                    // preClaim, so this delay is the spacing between attempts.
                                    Flowable.timer(faceVerification.checkIntervalInMillis.toLong(), TimeUnit.MILLISECONDS)
                                } else {
                                    // Passing the error on ends the retries. This happens at once
                                    // for any error other than 423, and for a 423 once the attempt
                                    // number exceeds repeatCount.
                                    Flowable.error(error)
                                }
                            }
                    }
                    .onErrorResumeNext { Completable.error(it.toVerificationException()) }
            }
    }

    /**
     * Makes a single attempt with the same error translation as postVerificationPreClaim, but
     * never retries on 423.
     */
    override fun preClaim(): Completable =
            nextDateApi.preClaim().onErrorResumeNext { Completable.error(it.toVerificationException()) }

    /**
     * The request takes its arguments in a different order from this method: broadcastId moves
     * from first to last.
     */
    override fun reportContestant(broadcastId: String, reportedUserId: String, chatParticipantId: String, streamClientId: String): Completable =
        nextDateApi.reportContestant(TmgReportContestantRequest(reportedUserId, chatParticipantId, streamClientId, broadcastId))

    /**
     * HTTP 400 becomes an email validation error, 409 a duplicate send and 429 the daily card
     * limit.
     */
    override fun sendDateNightGiftCard(cardId: String, partnerUserNetworkId: String, email: String) =
        nextDateApi.sendDateNightGiftCard(
            TmgDateNightSendGiftRequest(cardId = cardId, recipientEmail = email, participantUserNetworkId = partnerUserNetworkId)
        ).onErrorResumeNext { throwable -> Completable.error(throwable.toSendGiftCardException()) }

    /**
     * Returns the caller's new position in the queue. HTTP 402 is reported as
     * InsufficientBalanceException.
     */
    override fun skipLine(broadcastId: String): Single<Int> {
        return nextDateApi.skipLine(TmgSkipLineNextDateRequest(broadcastId))
            .map { it.positionInQueue }
            .onErrorResumeNext { throwable -> Single.error(throwable.toInsufficientBalanceException()) }
    }

    /**
     * No error translation is applied here. The date-night status is null when the response has no
     * dateNight.
     */
    override fun startGame(
        broadcastId: String,
        ageFilterEnabled: Boolean,
        locationFilterEnabled: Boolean,
        gender: String?,
        roundTime: Int?,
        isBlindDateEnabled: Boolean
    ): Single<SnsNextDateStartGame> {
        return nextDateApi.startGame(
            TmgStartNextDateRequest(
                broadcastId = broadcastId,
                ageFilterEnabled = ageFilterEnabled,
                locationFilterEnabled = locationFilterEnabled,
                gender = gender,
                roundTime = roundTime,
                isBlindDateModeEnabled = isBlindDateEnabled
            )
        ).map {
            // gameId is named but the status is positional, the second constructor argument.
            SnsNextDateStartGame(gameId = it.gameId, it.dateNight?.convertDateNightStatus())
        }
    }

    /**
     * Unlike startGame, the game is identified by gameId, passed as its own API argument rather
     * than inside the request. isBlindDateEnabled is sent as blindDateModeEnabled.
     */
    override fun updateGame(gameId: String, ageFilterEnabled: Boolean, locationFilterEnabled: Boolean, gender: String?, roundTime: Int?, isBlindDateEnabled: Boolean): Completable {
        return nextDateApi.updateGame(
            gameId,
            TmgUpdateNextDateRequest(
                ageFilterEnabled = ageFilterEnabled,
                locationFilterEnabled = locationFilterEnabled,
                gender = gender,
                roundTime = roundTime,
                blindDateModeEnabled = isBlindDateEnabled
            )
        )
    }

    /**
     * True only when the throwable is a retrofit HttpException with exactly this status. Network
     * errors and other throwables always give false, so they are never translated.
     */
    private fun correctCode(throwable: Throwable, code: Int): Boolean {
        return throwable is HttpException && code == throwable.code()
    }

    /**
     * HTTP 429 means a duplicate date here, while other extensions read 429 as out of votes,
     * already queued or a daily limit. The meaning depends on which call failed.
     */
    private fun Throwable.toDuplicateDateException(): Throwable {
        return if (correctCode(this, 429)) {
            NextDateDuplicateDateException()
        } else {
            this
        }
    }

    /**
     * Shares the 404 check with toNoNextContestantException but produces a different exception, so
     * each call site picks the converter that fits its endpoint.
     */
    private fun Throwable.toGameNotFoundException(): Throwable {
        return if (correctCode(this, 404)) {
            NextDateGameNotFoundException()
        } else {
            this
        }
    }

    /**
     * Used only by skipLine, where 402 signals that the caller cannot pay to skip the line.
     */
    private fun Throwable.toInsufficientBalanceException(): Throwable {
        return if (correctCode(this, 402)) {
            InsufficientBalanceException()
        } else {
            this
        }
    }

    /**
     * Checks three codes in turn: 409 means an unsupported feature, 406 the queue limit, and 429
     * that the user is already in the queue.
     */
    private fun Throwable.toJoinQueueException(): Throwable {
        return when {
            correctCode(this, 409) -> NextDateJoinUnsupportedFeatureException()
            correctCode(this, 406) -> NextDateJoinQueueLimitException()
            correctCode(this, 429) -> NextDateInQueueException()
            else -> this
        }
    }

    /**
     * A 404 from the next-contestant call means the queue is empty rather than that the game is
     * missing.
     */
    private fun Throwable.toNoNextContestantException(): Throwable {
        return if (correctCode(this, 404)) {
            NextDateNoNextContestantException()
        } else {
            this
        }
    }

    /**
     * Used only by loveometerVote.
     */
    private fun Throwable.toOutOfVotesException(): Throwable {
        return if (correctCode(this, 429)) {
            NextDateOutOfVotesLimitException()
        } else {
            this
        }
    }

    /**
     * Used only by sendDateNightGiftCard. Codes other than 400, 409 and 429 return the original
     * throwable.
     */
    private fun Throwable.toSendGiftCardException() =
        when {
            correctCode(this, 400) -> DateNightEmailValidationException()
            correctCode(this, 409) -> DateNightDuplicateCardSendException()
            correctCode(this, 429) -> DateNightDailyCardsLimitException()
            else -> this
        }

    /**
     * 429 maps to DateNightDailyCardsLimitException here too, the same as when sending a gift
     * card. Both preClaim paths use this converter.
     */
    private fun Throwable.toVerificationException() =
        when {
            correctCode(this, 423) -> DateNightVerificationException()
            correctCode(this, 406) -> DateNightUserClaimLimitException()
            correctCode(this, 429) -> DateNightDailyCardsLimitException()
            else -> this
        }

    /**
     * Copies the active flag and start and end dates. It serves both dateNightStatus and
     * startGame.
     */
    private fun TmgDateNightStatusResponse.convertDateNightStatus() = SnsDateNightEventStatus(isActive, startDate, endDate)

    /**
     * Builds the full name from first and last name through Profiles. Only the first image's
     * square is used, and an empty image list gives a null photo.
     */
    private fun TmgDateUser.convertDateUser(): SnsDateUser {
        return SnsDateUser(
            networkUserId = networkUserId,
            fullName = Profiles.fullName(firstName, lastName),
            photo = images.firstOrNull()?.square,
            age = age,
            location = converter.toSnsLocation(location),
            gender = converter.toGender(gender)
        )
    }

    companion object {

        /**
         * Not an HttpException gives a null code, which never equals 423, so such errors are never
         * retried.
         */
        private val Throwable.isBroadcastServiceIsTemporarilyUnavailableError: Boolean
            get() = (this as? HttpException)?.code() == 423
    }
}
