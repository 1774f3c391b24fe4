/*
 * Describes a purchasable challenge product by its sku, name, categories, requiresAny set, group,
 * completionAmount, endTimeMills and onboarding flag, plus the pricing and image fields required
 * by Product. Every value is fixed at construction except upsellText, which callers may set later.
 * equals, hashCode and toString are written by hand over the same constructor properties. A new
 * property therefore has to be added to all three, or equal objects could hash differently.
 */
package io.wondrous.sns.data.challenges.catalog

import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.Product

class Challenge(
    override val id: String,
    val productSku: String,
    val name: String,
    val categories: Set<String>,
    val requiresAny: Set<String>,
    val group: ChallengeGroup,
    val completionAmount: Int,
    val endTimeMills: Long,
    val isIntendedForOnboarding: Boolean,
    override val purchaseValue: CurrencyAmount,
    override val exchangeValue: CurrencyAmount,
    override val productImageUrl: String?,
    override val humanReadableCost: String
) : Product {

    /**
     * Left out of equals, hashCode and toString, so setting it after an instance is stored in a
     * hash set or map leaves lookups unaffected.
     */
    override var upsellText: String? = null

    override fun toString(): String =
        "Challenge(" +
            "id=$id," +
            " productSku=$productSku," +
            " name=$name," +
            " categories=$categories," +
            " requiresAny=$requiresAny," +
            " group=$group," +
            " completionAmount=$completionAmount," +
            " endTimeMills=$endTimeMills," +
            " isIntendedForOnboarding=$isIntendedForOnboarding," +
            " purchaseValue=$purchaseValue," +
            " exchangeValue=$exchangeValue," +
            " productImageUrl=$productImageUrl," +
            " humanReadableCost=$humanReadableCost)"

    override fun equals(other: Any?) =
        this === other || (other is Challenge &&
            id == other.id &&
            productSku == other.productSku &&
            name == other.name &&
            categories == other.categories &&
            requiresAny == other.requiresAny &&
            group == other.group &&
            completionAmount == other.completionAmount &&
            endTimeMills == other.endTimeMills &&
            isIntendedForOnboarding == other.isIntendedForOnboarding &&
            purchaseValue == other.purchaseValue &&
            exchangeValue == other.exchangeValue &&
            productImageUrl == other.productImageUrl &&
            humanReadableCost == other.humanReadableCost)

    /**
     * Folds each field in constructor order with a multiplier of 31. For example, if id hashes to
     * 1 and productSku to 2, result is 31*1+2 = 33 after the second step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + productSku.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + requiresAny.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + completionAmount.hashCode()
        result = 31 * result + endTimeMills.hashCode()
        // booleans contribute 1 or 0
        result = 31 * result + (if (isIntendedForOnboarding) 1 else 0)
        result = 31 * result + purchaseValue.hashCode()
        result = 31 * result + exchangeValue.hashCode()
        // A null productImageUrl contributes 0, which keeps hashing consistent with equals, where
        // two nulls compare equal.
        result = 31 * result + (productImageUrl?.hashCode() ?: 0)
        result = 31 * result + humanReadableCost.hashCode()
        return result
    }
}
