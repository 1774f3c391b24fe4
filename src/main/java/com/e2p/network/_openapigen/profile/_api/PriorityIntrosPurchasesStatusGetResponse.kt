/*
 * Decoded purchase status; both flags lack defaults, so each must appear in the JSON.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class PriorityIntrosPurchasesStatusGetResponse @JvmOverloads constructor(
    val canPurchase: Boolean,
    val oneClickEligible: Boolean
)
