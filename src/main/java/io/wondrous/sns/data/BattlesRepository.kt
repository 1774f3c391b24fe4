package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.ChallengeAction
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.battles.BattleSkipResponse
import io.wondrous.sns.data.model.battles.BattlesSettings
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.Page
import nj.b_2
import nj.c_2
import nj.h_2

interface BattlesRepository {

    /**
     * The empty companion gives a receiver for extension members declared as
     * BattlesRepository.Companion.
     */
    companion object

    /**
     * Takes the stream client id as a String, while createBattle and takeChallengeAction take it
     * as an Int. Callers must convert between the two.
     */
    fun setBattleChallengerStreamClientId(
        battleId: String,
        streamClientId: String
    ): b_2

    /**
     * Returns a String built from the broadcast, stream client, opponent and tag.
     */
    fun createBattle(
        broadcastId: String,
        streamClientId: Int,
        opponentId: String,
        tag: String
    ): h_2<String>

    fun cancelBattleChallenge(
        challengeId: String
    ): b_2

    fun cancelAllBattleChallenges(): b_2

    fun skipBattle(battleId: String): h_2<BattleSkipResponse>

    fun declineRematch(battleId: String): b_2

    fun acceptRematch(battleId: String): b_2

    fun takeChallengeAction(
        challengeId: String,
        action: ChallengeAction,
        broadcastId: String,
        streamClientId: Int
    ): b_2

    fun voteForBattler(
        battleId: String,
        productId: String,
        battlerId: String,
        purchaseValue: CurrencyAmount
    ): b_2

    fun reportBattleStreamer(battleId: String, userId: String): b_2

    fun getBattleForBroadcast(broadcastId: String): h_2<SnsBattle>

    fun getSuggestedTags(): h_2<List<SnsTag>>

    fun getTrendingTags(): h_2<List<SnsTag>>

    /**
     * type is nullable, so callers may leave the opponent filter unset.
     */
    fun getOpponents(type: String?): h_2<List<SnsUserDetails>>

    fun createMatchMakingRequest(
        tag: String,
        streamClientId: Int
    ): b_2

    fun cancelMatchMakingRequest(): b_2

    /**
     * Paging is driven by cursor. Because tags is vararg, calling with no tags is valid and passes
     * an empty array.
     */
    @CheckResult
    fun getActivesBattles(cursor: String, vararg tags: String): c_2<Page<SnsBattle>>

    fun setUserSetting(
        setting: String,
        value: Boolean
    ): b_2

    /**
     * userId is nullable here, unlike every other user id in this interface.
     */
    fun getUserSettings(userId: String?): h_2<BattlesSettings>
}
