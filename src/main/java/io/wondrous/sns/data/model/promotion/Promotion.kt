/*
 * Holds a promotion's status, award amount and required duration in milliseconds, with
 * hand-written equality, hashing and text that cover all three fields.
 */
package io.wondrous.sns.data.model.promotion

class Promotion(
    val status: PromotionStatus,
    val awardAmount: Int,
    val requiredDurationMs: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Promotion) return false
        if (status != other.status) return false
        if (awardAmount != other.awardAmount) return false
        if (requiredDurationMs != other.requiredDurationMs) return false
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so equal promotions always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result: Int = status.hashCode()
        result = 31 * result + awardAmount.hashCode()
        result = 31 * result + requiredDurationMs.hashCode()
        return result
    }

    override fun toString(): String =
        "Promotion(status=$status, awardAmount=$awardAmount, requiredDurationMs=$requiredDurationMs)"

}
