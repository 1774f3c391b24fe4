package io.wondrous.sns.data.challenges

import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.challenges.progress.ChallengeStatus
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.Product

/**
 * Pairs a catalog challenge with one user's progress. Every Product member is delegated to the
 * wrapped challenge, so id and prices are the same for every user.
 */
data class UserChallenge(
        val challenge: Challenge,
        val currentAmount: Int,
        val status: ChallengeStatus
) : Product {

    override fun getId(): String {
        return challenge.id
    }

    override fun getExchangeValue(): CurrencyAmount {
        return challenge.exchangeValue
    }

    override fun getHumanReadableCost(): String {
        return challenge.humanReadableCost
    }

    override fun getProductImageUrl(): String? {
        return challenge.productImageUrl
    }

    override fun getPurchaseValue(): CurrencyAmount {
        return challenge.purchaseValue
    }

    override fun getUpsellText(): String? {
        return challenge.upsellText
    }

    override fun isSpecialOffer(): Boolean {
        return challenge.isSpecialOffer
    }

    /**
     * Only COMPLETED counts. Every other status returns false.
     */
    fun isCompleted(): Boolean {
        return status == ChallengeStatus.COMPLETED
    }
}
