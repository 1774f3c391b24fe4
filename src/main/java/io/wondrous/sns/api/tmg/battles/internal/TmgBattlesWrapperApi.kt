/*
 * Wraps a battles API through Kotlin delegation, so every call passes straight to the delegate
 * except voting, whose failures are routed through the error converter.
 */
package io.wondrous.sns.api.tmg.battles.internal

import io.wondrous.sns.api.tmg.battles.TmgBattlesApi
import io.wondrous.sns.api.tmg.battles.response.TmgBattleVoteResponse
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter
import io.reactivex.Single

internal class TmgBattlesWrapperApi(
    private val delegate: TmgBattlesApi,
    private val errorConverter: TmgErrorConverter
) : TmgBattlesApi by delegate {

    /**
     * A failed vote is replaced by whatever Single errorConverter.resumeSingle() supplies, and a
     * successful response passes through unchanged.
     */
    override fun voteForBattler(
        battleId: String,
        voteId: String,
        productId: String,
        battlerId: String
    ): Single<TmgBattleVoteResponse> =
        delegate.voteForBattler(battleId, voteId, productId, battlerId).onErrorResumeNext(errorConverter.resumeSingle())

}
