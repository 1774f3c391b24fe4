/*
 * Holds the account-deletion eligibility answer, and both fields default to null when the payload
 * omits them.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountsDeleteEligibilityStatusResponse(
    val isEligible: Boolean? = null,
    val ineligibilityReasons: List<AccountsDeleteEligibilityStatusAccountDeletionIneligibilityReason>? = null
)
