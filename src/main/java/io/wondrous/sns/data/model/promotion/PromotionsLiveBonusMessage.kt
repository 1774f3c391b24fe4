/*
 * A promotions realtime message reporting a live bonus, made of its status, the reward amount and
 * optional currency balances. Its message type and unsupported-feature action are fixed constants,
 * so equality and hashing use only the three constructor fields.
 */
package io.wondrous.sns.data.model.promotion

import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

class PromotionsLiveBonusMessage(
    val status: PromotionStatus,
    val rewardAmount: Int,
    val balances: List<CurrencyBalance>?
) : PromotionsRealtimeMessage {
    override val type: MessageType = MessageType.PROMOTIONS_LIVE_BONUS
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionsLiveBonusMessage) return false
        if (status != other.status) return false
        if (rewardAmount != other.rewardAmount) return false
        if (balances != other.balances) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = status.hashCode()
        result = 31 * result + rewardAmount.hashCode()
        // A null balance list adds 0 here, and equals treats two null lists as equal, so such
        // messages match whenever the other fields do.
        result = 31 * result + (balances?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PromotionsLiveBonusMessage(status=$status, rewardAmount=$rewardAmount, balances=$balances)"
}
