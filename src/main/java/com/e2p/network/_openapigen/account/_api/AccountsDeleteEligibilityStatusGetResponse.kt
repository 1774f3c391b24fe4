package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

/**
 * ineligibilityReasons holds the reason codes as sent.
 */
@Serializable
data class AccountsDeleteEligibilityStatusGetResponse @JvmOverloads constructor(
    val isEligible: Boolean? = null,
    val ineligibilityReasons: List<Int>? = null,
)
