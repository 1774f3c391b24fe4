/*
 * Implements NextGuestRepository by sending game requests through TmgNextGuestApi and by reading
 * realtime messages and feature state from the metadata sources. Each method builds a request from
 * its arguments and maps the response to a domain model. Some methods turn specific HTTP status
 * codes into domain exceptions. Every returned stream is set to subscribe on Schedulers.io(). The
 * class keeps no mutable state, so methods can be called in any order.
 */
package io.wondrous.sns.data.nextguest

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsNextGuestFeature
import io.wondrous.sns.api.tmg.nextdate.request.TmgAcceptRoundNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgEndNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgLeaveNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgNextContestantRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgReportContestantRequest
import io.wondrous.sns.api.tmg.nextguest.TmgNextGuestApi
import io.wondrous.sns.api.tmg.nextguest.request.TmgJoinNextGuestRequest
import io.wondrous.sns.api.tmg.nextguest.request.TmgStartNextGuestRequest
import io.wondrous.sns.api.tmg.nextguest.request.TmgUpdateNextGuestRequest
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.NextGuestRepository
import io.wondrous.sns.data.exception.nextdate.NextDateGameNotFoundException
import io.wondrous.sns.data.exception.nextdate.NextDateInQueueException
import io.wondrous.sns.data.exception.nextdate.NextDateJoinQueueLimitException
import io.wondrous.sns.data.exception.nextdate.NextDateNoNextContestantException
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestFavoriteUpdatedPersonalMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestQueueUpdatedPersonalMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestRealtimeMessage
import io.wondrous.sns.data.tmg.converter.TmgConverter

import javax.inject.Inject

import org.funktionale.option.Option
import org.funktionale.option.toOption

import retrofit2.HttpException

/**
 * Holds only the four injected collaborators; all network and conversion work is delegated to
 * them.
 */
class TmgNextGuestRepository @Inject constructor(
        private val nextGuestApi: TmgNextGuestApi,
        private val metadataRepository: MetadataRepository,
        private val metadataApi: TmgMetadataApi,
        private val converter: TmgConverter
) : NextGuestRepository {
    /**
     * A null allowRepeats sends a null apiValue, and roundTime is passed through as given, null
     * included; only gameId is kept from the response.
     */
    override fun startGame(broadcastId: String, roundTime: Int?, allowRepeats: NextGuestAllowRepeats?): Single<String> =
            nextGuestApi.startGame(TmgStartNextGuestRequest(broadcastId, roundTime, allowRepeats?.apiValue))
                    .map { it.gameId }
                    .subscribeOn(Schedulers.io())

    /**
     * The game is addressed by gameId rather than broadcastId, with the same nullable roundTime
     * and allowRepeats handling as startGame.
     */
    override fun updateGame(gameId: String, roundTime: Int?, allowRepeats: NextGuestAllowRepeats?): Completable =
            nextGuestApi.updateGame(gameId, TmgUpdateNextGuestRequest(roundTime, allowRepeats?.apiValue))
                    .subscribeOn(Schedulers.io())

    // Any failure is swallowed and the call completes normally
    override fun acceptRound(broadcastId: String, gameId: String): Completable =
            nextGuestApi.acceptRound(TmgAcceptRoundNextDateRequest(broadcastId, gameId))
                    .onErrorResumeNext { Completable.complete() }
                    .subscribeOn(Schedulers.io())

    /**
     * Only an HttpException whose code() is 404 becomes NextDateGameNotFoundException; every other
     * error, HTTP or not, is re-emitted unchanged.
     */
    private fun mapClientStatusException(single: Single<NextGuestClientStatus>): Single<NextGuestClientStatus> {
        // A successful value passes through untouched; only the error path is rewritten.
        return single.onErrorResumeNext {
            // For example, an HTTP 404 ends the stream with NextDateGameNotFoundException, while
            // an HTTP 500 keeps its original HttpException.
            when (it) {
                is HttpException -> Single.error(
                        when (it.code()) {
                            404 -> NextDateGameNotFoundException()
                            else -> it
                        }
                )
                else -> Single.error(it)
            }
        }
    }
    /**
     * The response is copied field by field before the error mapping is applied, so callers see
     * the domain exception instead of a raw 404.
     */
    override fun clientStatus(broadcastId: String): Single<NextGuestClientStatus> =
            nextGuestApi.clientStatus(broadcastId)
                    .map { NextGuestClientStatus(it.wasParticipant, it.isFavorited, it.numberInQueue) }
                    .let(this::mapClientStatusException)
                    .subscribeOn(Schedulers.io())

    // Maps the queue-join HTTP error codes to domain exceptions
    private fun mapHttpException(throwable: Throwable) =
            when (throwable) {
                is HttpException -> when (throwable.code()) {
                    // A 406 on join is reported as the queue join limit being reached.
                    406 -> NextDateJoinQueueLimitException()
                    // A 429 is reported as the user already being in the queue; any other code,
                    // such as 500, stays an HttpException.
                    429 -> NextDateInQueueException()
                    else -> throwable
                }
                else -> throwable
            }

    /**
     * Emits the caller's position in the queue. Errors go through mapHttpException, so only 406
     * and 429 change type.
     */
    override fun joinToGuestQueue(gameId: String, streamClientId: String): Single<Int> =
            nextGuestApi.joinToGuestQueue(TmgJoinNextGuestRequest(gameId, streamClientId))
                    .map { it.positionInQueue }
                    .onErrorResumeNext { Single.error(mapHttpException(it)) }
                    .subscribeOn(Schedulers.io())

    /**
     * Follows the same pattern as mapClientStatusException, but here a 404 means the queue has no
     * next contestant.
     */
    private fun mapNextContestantException(single: Single<SnsNextDateContestantInfo>): Single<SnsNextDateContestantInfo> {
        // Successful contestant info is passed on unchanged.
        return single.onErrorResumeNext {
            when (it) {
                is HttpException -> Single.error(
                        when (it.code()) {
                            404 -> NextDateNoNextContestantException()
                            else -> it
                        }
                )
                else -> Single.error(it)
            }
        }
    }

    /**
     * Sends only the end reason's apiValue. The response is reduced to user network id, stream
     * client id and queue count, and 404 becomes NextDateNoNextContestantException.
     */
    override fun nextContestant(reason: NextDateContestantEndReason): Single<SnsNextDateContestantInfo> =
            nextGuestApi.next(TmgNextContestantRequest(reason.apiValue))
                    .map { SnsNextDateContestantInfo(it.userNetworkId, it.streamClientId, it.queueCount) }
                    .let(this::mapNextContestantException)
                    .subscribeOn(Schedulers.io())

    /**
     * The request constructor takes broadcastId last, which is not the order of this method's
     * parameters.
     */
    override fun reportContestant(broadcastId: String, reportedUserId: String, chatParticipantId: String, streamClientId: String): Completable =
            nextGuestApi.reportContestant(TmgReportContestantRequest(reportedUserId, chatParticipantId, streamClientId, broadcastId))
                    .subscribeOn(Schedulers.io())

    /**
     * Any failure reaches the caller unchanged, unlike acceptRound.
     */
    override fun endGame(broadcastId: String): Completable = nextGuestApi.endGame(TmgEndNextDateRequest(broadcastId))
            .subscribeOn(Schedulers.io())

    /**
     * The queue is identified by gameId only.
     */
    override fun leaveQueue(gameId: String): Completable = nextGuestApi.leaveQueue(TmgLeaveNextDateRequest(gameId))
            .subscribeOn(Schedulers.io())

    /**
     * Only broadcast metadata items that are NextGuestRealtimeMessage instances pass; other
     * metadata types are dropped.
     */
    override fun nextGuestMessages(broadcastId: String): Flowable<NextGuestRealtimeMessage> =
            metadataRepository.broadcastMetadata(broadcastId)
                    .ofType(NextGuestRealtimeMessage::class.java)
                    .subscribeOn(Schedulers.io())

    /**
     * Reads the private metadata stream and narrows it further than nextGuestMessages.
     */
    override fun nextGuestPrivateMessages(broadcastId: String): Flowable<NextGuestRealtimeMessage> =
            metadataRepository.privateBroadcastMetadata(broadcastId)
                    .ofType(NextGuestRealtimeMessage::class.java)
                    .filter {
                        // Only the favorite-updated and queue-updated personal messages pass;
                        // every other next guest message is dropped.
                        when (it) {
                            is NextGuestFavoriteUpdatedPersonalMessage -> true
                            is NextGuestQueueUpdatedPersonalMessage -> true
                            else -> false
                        }
                    }
                    .subscribeOn(Schedulers.io())


    /**
     * Each emitted Option is converted independently, so one subscription can emit both None and
     * Some over time.
     */
    override fun featureStatus(broadcastId: String): Observable<Option<SnsNextGuestFeature>> =
            metadataApi.getNextGuestFeature(broadcastId)
                    .map { featureOptional: Option<TmgSnsNextGuestFeature> ->
                        when {
                            // An empty Option from the API is kept empty without calling the
                            // converter.
                            featureOptional.isEmpty() -> Option.None
                            else -> Option.Some(converter.toNextGuestFeature(featureOptional.get()))
                        }
                    }
                    .subscribeOn(Schedulers.io())

    /**
     * toOption turns a null converter result into None and a non-null result into Some.
     */
    override fun gameStatus(broadcastId: String, userId: String): Single<Option<SnsNextGuestFeature>> =
            nextGuestApi.gameStatus(broadcastId, userId)
                    .map { converter.toNextGuestFeatureStatus(it).toOption() }
                    .subscribeOn(Schedulers.io())

    companion object
}
