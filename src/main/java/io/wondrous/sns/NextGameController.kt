package io.wondrous.sns

import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.rx.Result
import nj.b_2
import nj.c_2
import nj.f_2
import nj.h_2

/**
 * Each type parameter is the payload of some calls below. For example, FeatureData is returned by
 * fetchFeature and gameStatus, and ContestantData by nextContestant.
 */
interface NextGameController<UpdateGameParams, RealtimeMessage, FeatureData, ContestantData, ClientStatus> {

    fun fetchFeature(broadcastId: String): f_2<FeatureData>

    fun startGame(broadcastId: String): f_2<StartGameResult>

    fun endGame(broadcastId: String): b_2

    fun acceptRound(broadcastId: String, gameId: String): b_2

    fun joinQueue(gameId: String, streamClientId: Int): h_2<Int>

    fun leaveQueue(gameId: String): b_2

    fun gameStatus(broadcastId: String, userId: String): h_2<FeatureData>

    fun nextContestant(reason: NextDateContestantEndReason): h_2<ContestantData>

    fun realtimeMessages(broadcastId: String): c_2<RealtimeMessage>

    fun privateRealtimeMessages(broadcastId: String): c_2<RealtimeMessage>

    fun clientStatus(broadcastId: String): h_2<ClientStatus>

    fun updateGame(gameId: String, newSettingsData: UpdateGameParams): f_2<Result<Boolean>>

    fun incompatibleFeatureType(featureType: String): f_2<Int>

    fun needApplyFaceObscure(): f_2<Int>

    fun needShowNueDialog(): f_2<Boolean>

    fun needShowJoinBtnTooltip(): f_2<Boolean>

    /**
     * gameId is what acceptRound, joinQueue, leaveQueue and updateGame take later.
     */
    data class StartGameResult(val gameId: String, val streamerButtonsSort: List<String>)
}
