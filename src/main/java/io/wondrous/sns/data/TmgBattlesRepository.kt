package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.ChallengeAction
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.battles.BattleSkipResponse
import io.wondrous.sns.data.model.battles.BattlesSettings
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.tmg.converter.TmgConverter
import java.util.UUID
import javax.inject.Inject

/**
 * Battles over the TMG battles API (no file held this class; written from BattlesRepository, the API
 * and the converter's battle conversions). Orders the client names (a challenge, a vote) are PUT
 * under ids made here, so a repeated request changes nothing more. Round times are shifted by the
 * measured delay to the server clock.
 */
class TmgBattlesRepository @Inject constructor(
    private val api: TmgBattlesApi,
    private val delayManager: ServerDelayManager,
    private val converter: TmgConverter,
) : BattlesRepository {

    override fun setBattleChallengerStreamClientId(battleId: String, streamClientId: String): Completable =
        api.setBattleChallengerStreamClientId(battleId, streamClientId).ignoreElement()

    /** The challenge's id, new for each challenge made. */
    override fun createBattle(broadcastId: String, streamClientId: Int, opponentId: String, tag: String): Single<String> {
        val challengeId = UUID.randomUUID().toString()
        return api.createBattle(challengeId, broadcastId, streamClientId, opponentId, tag).toSingleDefault(challengeId)
    }

    override fun cancelBattleChallenge(challengeId: String): Completable = api.cancelBattleChallenge(challengeId)

    override fun cancelAllBattleChallenges(): Completable = api.cancelAllChallenges()

    override fun skipBattle(battleId: String): Single<BattleSkipResponse> = api.skipBattle(battleId).map(converter::toBattleSkipResponse)

    override fun declineRematch(battleId: String): Completable = api.declineRematch(battleId)

    override fun acceptRematch(battleId: String): Completable = api.acceptRematch(battleId)

    override fun takeChallengeAction(challengeId: String, action: ChallengeAction, broadcastId: String, streamClientId: Int): Completable =
        api.takeChallengeAction(challengeId, action.value, broadcastId, streamClientId)

    override fun voteForBattler(battleId: String, productId: String, battlerId: String, purchaseValue: CurrencyAmount): Completable =
        api.voteForBattler(battleId, UUID.randomUUID().toString(), productId, battlerId).ignoreElement()

    override fun reportBattleStreamer(battleId: String, userId: String): Completable = api.reportBattleStreamer(battleId, userId)

    override fun getBattleForBroadcast(broadcastId: String): Single<SnsBattle> =
        api.getBattleForBroadcast(broadcastId).map { battle ->
            converter.convertBattle(battle, SnsTag(battle.tag, battle.tag), delayManager.calculateAverageDeltaInSeconds())
        }

    private fun tags(): Single<List<SnsTag>> = api.getTags().map(converter::convertTags)

    override fun getSuggestedTags(): Single<List<SnsTag>> = tags().map { tags -> tags.filter { it.isFeatured } }

    override fun getTrendingTags(): Single<List<SnsTag>> = tags().map { tags -> tags.filter { it.isTrending } }

    override fun getOpponents(type: String?): Single<List<SnsUserDetails>> =
        api.getOpponents(type).map { response -> response.opponents.map(converter::convertUserDetails) }

    override fun createMatchMakingRequest(tag: String, streamClientId: Int): Completable = api.createMatchMakingRequest(tag, streamClientId)

    override fun cancelMatchMakingRequest(): Completable = api.cancelMatchMakingRequest()

    /** A page of active battles (of the given tags, all when none), each battle's tag resolved among the known tags. */
    override fun getActivesBattles(cursor: String, vararg tags: String): Flowable<Page<SnsBattle>> =
        tags().flatMap { known ->
            api.getActiveBattles(cursor, tags.joinToString(",").ifEmpty { null })
                .map { response -> converter.toBattleSearchResult(response) { tag -> known.firstOrNull { it.id == tag } ?: SnsTag(tag) } }
        }.toFlowable()

    override fun setUserSetting(setting: String, value: Boolean): Completable = api.setUserSetting(setting, value)

    /** A null user id asks for the signed-in user's settings ("me"). */
    override fun getUserSettings(userId: String?): Single<BattlesSettings> =
        api.getUserSettings(userId ?: "me").map { BattlesSettings(it.acceptingChallenges, it.mergeBattleChat) }
}
