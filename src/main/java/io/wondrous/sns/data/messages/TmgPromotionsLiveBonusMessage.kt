/*
 * Maps a promotions live-bonus payload with a status string, a reward and a nullable list of
 * currency balances. Application, type and incompatible action come from class initializers, not
 * constructor parameters.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance
import io.wondrous.sns.api.tmg.promotion.model.LiveBonusReward
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

class TmgPromotionsLiveBonusMessage(
    @SerializedName("status") val status: String,
    @SerializedName("reward") val reward: LiveBonusReward,
    @SerializedName("balances") val balances: List<TmgCurrencyBalance>?
) : TmgGenericRealTimeMessage {
    override val application = "promotions"
    override val type = MessageType.PROMOTIONS_LIVE_BONUS
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
