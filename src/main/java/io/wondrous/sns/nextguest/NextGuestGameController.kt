/*
 * Acts as the Next Guest implementation of the generic next-game controller by delegating each
 * call either to the game-id-validating repository or to a dedicated use case. The three message
 * and feature streams are wrapped so that a repository error is logged through the socket logger
 * and then replaced by an empty stream. The remaining queue, round and game-lifecycle calls return
 * whatever the repository or use case returns, with no extra error handling or shared state in
 * this class.
 */
package io.wondrous.sns.nextguest

import io.reactivex.Flowable
import io.reactivex.Observable
import io.wondrous.sns.NextGameController
import io.wondrous.sns.broadcast.BroadcastSocketLogger
import io.wondrous.sns.broadcast.unsupported.IncompatibleFeatureUseCase
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestRealtimeMessage
import io.wondrous.sns.nextguest.usecase.NextGuestFaceObscureUseCase
import io.wondrous.sns.nextguest.usecase.NextGuestShowJoinTooltipUseCase
import io.wondrous.sns.nextguest.usecase.NextGuestShowNueUseCase
import io.wondrous.sns.nextguest.usecase.NextGuestStartUseCase
import io.wondrous.sns.nextguest.usecase.NextGuestUpdateUseCase

import javax.inject.Inject

import org.funktionale.option.Option

import util.StringUtils

/**
 * Holds no mutable state of its own, so the methods can be called in any order; any ordering rules
 * between queue, round and game calls live in the repository and use cases.
 */
class NextGuestGameController @Inject constructor(
    private val nextGuestRepository: NextGuestRepositoryWithGameIdValidation,
    private val startGameUseCase: NextGuestStartUseCase,
    private val updateGameUseCase: NextGuestUpdateUseCase,
    private val showNueUseCase: NextGuestShowNueUseCase,
    private val incompatibleFeatureUseCase: IncompatibleFeatureUseCase,
    private val joinTooltipUseCase: NextGuestShowJoinTooltipUseCase,
    private val faceObscureUseCase: NextGuestFaceObscureUseCase,
    private val socketLogger: BroadcastSocketLogger
) : NextGameController<NextGuestHostSettings, NextGuestRealtimeMessage, Option<SnsNextGuestFeature>,
        SnsNextDateContestantInfo, NextGuestClientStatus> {

    /**
     * A failure in the public message stream is logged and turned into an empty Flowable, so
     * subscribers see the stream complete instead of receiving an error.
     */
    override fun realtimeMessages(broadcastId: String) =
        nextGuestRepository.nextGuestMessages(broadcastId)
            .onErrorResumeNext { t: Throwable ->
                socketLogger.logRealtimeError(t)
                Flowable.empty()
            }

    /**
     * Same handling as the public stream: errors are logged and the private stream then completes
     * with no further messages.
     */
    override fun privateRealtimeMessages(broadcastId: String) =
        nextGuestRepository.nextGuestPrivateMessages(broadcastId)
            .onErrorResumeNext { t: Throwable ->
                socketLogger.logRealtimeError(t)
                Flowable.empty()
            }

    /**
     * Feature status is an Observable, so the fallback is Observable.empty; after an error, no
     * feature value arrives and the stream completes.
     */
    override fun fetchFeature(broadcastId: String) =
        nextGuestRepository.featureStatus(broadcastId)
                .onErrorResumeNext { t: Throwable ->
                    socketLogger.logRealtimeError(t)
                    Observable.empty()
                }

    /**
     * Unlike the message and feature streams, this one is not wrapped, so repository errors reach
     * the caller unchanged.
     */
    override fun clientStatus(broadcastId: String) = nextGuestRepository.clientStatus(broadcastId)

    /**
     * The integer stream client id is passed to the repository as the string produced by
     * StringUtils.fromUnsignedInt, not as an Int.
     */
    override fun joinQueue(gameId: String, streamClientId: Int) =
        nextGuestRepository.joinToGuestQueue(gameId, StringUtils.fromUnsignedInt(streamClientId))

    override fun leaveQueue(gameId: String) = nextGuestRepository.leaveQueue(gameId)

    override fun gameStatus(broadcastId: String, userId: String) =
            nextGuestRepository.gameStatus(broadcastId, userId)

    override fun nextContestant(reason: NextDateContestantEndReason) =
            nextGuestRepository.nextContestant(reason)

    override fun endGame(broadcastId: String) = nextGuestRepository.endGame(broadcastId)

    override fun startGame(broadcastId: String) = startGameUseCase.execute(broadcastId)

    override fun updateGame(gameId: String, newSettingsData: NextGuestHostSettings) =
            updateGameUseCase.execute(gameId, newSettingsData)

    override fun needShowNueDialog() = showNueUseCase.execute()

    override fun incompatibleFeatureType(featureType: String) =
            incompatibleFeatureUseCase.execute(featureType)

    override fun needShowJoinBtnTooltip() = joinTooltipUseCase.execute()

    /**
     * The Observable<Int> return type is written out here, while the other overrides take their
     * types from the delegated call.
     */
    override fun needApplyFaceObscure(): Observable<Int> = faceObscureUseCase.execute()

    override fun acceptRound(broadcastId: String, gameId: String) =
        nextGuestRepository.acceptRound(broadcastId, gameId)
}
