/*
 * Declares, as RxJava streams, the calls a game feature within a broadcast offers: Completable and
 * Single calls for one-shot start, end, round and queue actions, Flowable streams for public and
 * private realtime messages, and Observable streams for feature data and UI prompts.
 */
package io.wondrous.sns

import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.rx.Result
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The five type parameters let each implementation pick its own types for update settings,
 * realtime messages, feature data, contestant data and client status.
 */
interface NextGameController<UpdateGameParams, RealtimeMessage, FeatureData, ContestantData, ClientStatus> {

    fun fetchFeature(broadcastId: String): Observable<FeatureData>

    fun startGame(broadcastId: String): Observable<StartGameResult>

    fun endGame(broadcastId: String): Completable

    fun acceptRound(broadcastId: String, gameId: String): Completable

    fun joinQueue(gameId: String, streamClientId: Int): Single<Int>

    fun leaveQueue(gameId: String): Completable

    fun gameStatus(broadcastId: String, userId: String): Single<FeatureData>

    fun nextContestant(reason: NextDateContestantEndReason): Single<ContestantData>

    fun realtimeMessages(broadcastId: String): Flowable<RealtimeMessage>

    fun privateRealtimeMessages(broadcastId: String): Flowable<RealtimeMessage>

    fun clientStatus(broadcastId: String): Single<ClientStatus>

    fun updateGame(gameId: String, newSettingsData: UpdateGameParams): Observable<Result<Boolean>>

    fun incompatibleFeatureType(featureType: String): Observable<Int>

    fun needApplyFaceObscure(): Observable<Int>

    fun needShowNueDialog(): Observable<Boolean>

    fun needShowJoinBtnTooltip(): Observable<Boolean>

    /**
     * Emitted by startGame, pairing the new game's id with an ordered list of strings.
     */
    data class StartGameResult(val gameId: String, val streamerButtonsSort: List<String>)
}
