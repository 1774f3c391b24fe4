/*
 * Maps battle-vote error responses to exceptions: status 409 becomes
 * TmgBattleRoundExpiredException, and any other status falls back to the gift-order parsing of
 * GiftOrderErrorConverter.
 */
package io.wondrous.sns.api.tmg.exception.giftorders.battles

import com.google.gson.Gson
import io.wondrous.sns.api.tmg.exception.giftorders.GiftOrderErrorConverter
import javax.inject.Inject

class BattleVoteErrorConverter @Inject constructor(gson: Gson) : GiftOrderErrorConverter(gson) {

    override fun parseException(responseBody: String?, statusCode: Int): Exception? {
        return when (statusCode) {
            409 -> TmgBattleRoundExpiredException()
            else -> null
        } ?: super.parseException(responseBody, statusCode)
    }
}
