/*
 * Declares the battle operations between broadcasters: challenges and their cancellation,
 * matchmaking, rematch answers, paid votes, reports, tag and opponent lookups, and user settings.
 * Commands return Completable, which signals only completion or error, or Single, which yields one
 * result. Active battles come back as a Flowable of Page that is driven by a cursor. Stream client
 * ids are Int when creating battles, taking challenge actions or matchmaking, but String in
 * setBattleChallengerStreamClientId, so callers convert at that call.
 */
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
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface BattlesRepository {

    /**
     * An empty companion object lets extension functions be declared on it and called through the
     * interface name.
     */
    companion object

    fun setBattleChallengerStreamClientId(
        battleId: String,
        streamClientId: String
    ): Completable

    fun createBattle(
        broadcastId: String,
        streamClientId: Int,
        opponentId: String,
        tag: String
    ): Single<String>

    fun cancelBattleChallenge(
        challengeId: String
    ): Completable

    fun cancelAllBattleChallenges(): Completable

    fun skipBattle(battleId: String): Single<BattleSkipResponse>

    fun declineRematch(battleId: String): Completable

    fun acceptRematch(battleId: String): Completable

    fun takeChallengeAction(
        challengeId: String,
        action: ChallengeAction,
        broadcastId: String,
        streamClientId: Int
    ): Completable

    /**
     * A vote carries a CurrencyAmount as the purchase value together with the product and the
     * battler receiving it.
     */
    fun voteForBattler(
        battleId: String,
        productId: String,
        battlerId: String,
        purchaseValue: CurrencyAmount
    ): Completable

    fun reportBattleStreamer(battleId: String, userId: String): Completable

    fun getBattleForBroadcast(broadcastId: String): Single<SnsBattle>

    fun getSuggestedTags(): Single<List<SnsTag>>

    fun getTrendingTags(): Single<List<SnsTag>>

    /**
     * type is nullable, so callers may request opponents without naming a type.
     */
    fun getOpponents(type: String?): Single<List<SnsUserDetails>>

    fun createMatchMakingRequest(
        tag: String,
        streamClientId: Int
    ): Completable

    fun cancelMatchMakingRequest(): Completable

    /**
     * tags is vararg, so callers may pass none, one or several, or spread an array with *.
     */
    @CheckResult
    fun getActivesBattles(cursor: String, vararg tags: String): Flowable<Page<SnsBattle>>

    fun setUserSetting(
        setting: String,
        value: Boolean
    ): Completable

    /**
     * userId is nullable, so callers may omit it.
     */
    fun getUserSettings(userId: String?): Single<BattlesSettings>
}
