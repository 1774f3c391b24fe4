/*
 * Pairs a catalog challenge with the user's current amount and status, exposing it as a Product
 * whose fields come from the wrapped challenge.
 */
package io.wondrous.sns.data.challenges

import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.challenges.progress.ChallengeStatus
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.Product

data class UserChallenge(
        val challenge: Challenge,
        val currentAmount: Int,
        val status: ChallengeStatus
) : Product {

    /**
     * Every Product member delegates to challenge, so user challenges built on the same challenge
     * report the same id and prices.
     */
    override val id: String
        get() {
        return challenge.id
    }

    override val exchangeValue: CurrencyAmount
        get() {
        return challenge.exchangeValue
    }

    override val humanReadableCost: String
        get() {
        return challenge.humanReadableCost
    }

    override val productImageUrl: String?
        get() {
        return challenge.productImageUrl
    }

    override val purchaseValue: CurrencyAmount
        get() {
        return challenge.purchaseValue
    }

    override val upsellText: String?
        get() {
        return challenge.upsellText
    }

    override fun isSpecialOffer(): Boolean {
        return challenge.isSpecialOffer()
    }

    /**
     * True only for COMPLETED; any other status counts as not completed, whatever currentAmount
     * is.
     */
    fun isCompleted(): Boolean {
        return status == ChallengeStatus.COMPLETED
    }
}
