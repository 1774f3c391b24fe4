/*
 * Models the gift reward eligibility reply; every field except isEligible defaults to null when
 * the reply omits it.
 */
package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

@Serializable
data class GiftRewardEligibilityResponse @JvmOverloads constructor(
    val clientId: String? = null,
    val referralCode: String? = null,
    val isEligible: Boolean,
    val email: String? = null,
)
