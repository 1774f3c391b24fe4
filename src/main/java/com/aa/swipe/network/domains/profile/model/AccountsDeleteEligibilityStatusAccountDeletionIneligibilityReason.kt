/*
 * Lists the integer codes that the account-deletion eligibility check can report as reasons, and
 * turns an incoming integer back into its constant.
 */
package com.aa.swipe.network.domains.profile.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = AccountsDeleteEligibilityStatusAccountDeletionIneligibilityReasonSerializer::class)
enum class AccountsDeleteEligibilityStatusAccountDeletionIneligibilityReason(override val value: Int) :
    ApiEnum {
    Unknown(-1),
    HasAutoRenewActive(1),
    HasPendingInstallments(2);

    companion object {
        /**
         * Built once from every constant, keyed by its integer, so each lookup is a single map
         * get.
         */
        private val map = entries.associateBy { it.value }

        // Values not in the map fall back to Unknown.
        fun fromValue(value: Int) = map[value] ?: Unknown
        fun getMap() = map
    }
}
