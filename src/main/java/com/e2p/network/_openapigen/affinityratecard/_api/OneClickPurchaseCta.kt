/*
 * Holds the fields of a one-click purchase call to action for kotlinx serialization; all seven
 * fields are nullable and default to null, so any of them may be omitted.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import kotlinx.serialization.Serializable

@Serializable
data class OneClickPurchaseCta @JvmOverloads constructor(
    val ctaText: OneClickPurchaseText? = null,
    val description: String? = null,
    val productId: String? = null,
    val basePlanId: String? = null,
    val subscriptionGroupId: String? = null,
    val legal: LegalHeader? = null,
    @Serializable(with = RequestedRateCardType.Serializer::class)
    val rateCardType: RequestedRateCardType? = null
)
