/*
 * A serializable eligibility result made of a flag and a list of reasons that may hold null
 * entries; equality, hash and text form all come from both fields.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.discoverv3._enum.FreshStartIneligibilityReason

@kotlinx.serialization.Serializable
class FreshStartEligibilityStatusResponse @JvmOverloads constructor(
    val isEligible: kotlin.Boolean,
    val ineligibilityReasons: kotlin.collections.List<FreshStartIneligibilityReason?>,
) {
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is FreshStartEligibilityStatusResponse) return false

        // List equality compares elements in order, so the same reasons in a different order make
        // two responses unequal.
        return isEligible == other.isEligible &&
            ineligibilityReasons == other.ineligibilityReasons
    }

    override fun hashCode(): kotlin.Int = run {
        var result = isEligible.hashCode()
        result = 31 * result + ineligibilityReasons.hashCode()
        result
    }

    override fun toString(): String {
        return "FreshStartEligibilityStatusResponse(" +
            "isEligible=$isEligible, " +
            "ineligibilityReasons=$ineligibilityReasons" +
            ")"
    }
}
