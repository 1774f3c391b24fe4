/*
 * Serializable reply with one required flag; decoding fails if that field is missing.
 */
package com.e2p.network._openapigen.subscription._api

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionDeleteEligibilityStatusGetResponse @JvmOverloads constructor(
    val requirePasswordConfirmation: Boolean
)
