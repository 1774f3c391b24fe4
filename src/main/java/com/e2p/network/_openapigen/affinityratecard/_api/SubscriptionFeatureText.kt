/*
 * Holds the tagline, call-to-action, web and in-app purchase details and per-key feature lists for
 * a rate-card type, mapped to JSON keys through kotlinx.serialization.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionFeatureText @JvmOverloads constructor(

    @SerialName(value = "rateCardType") val rateCardType: RequestedRateCardType? = null,

    @SerialName(value = "ordinal") val ordinal: kotlin.Int,

    @SerialName(value = "taglineText") val taglineText: Text? = null,

    @SerialName(value = "callToActionText") val callToActionText: Text? = null,

    @SerialName(value = "webPurchaseDetails") val webPurchaseDetails: PurchaseDetails? = null,

    @SerialName(value = "inAppPurchaseDetails") val inAppPurchaseDetails: PurchaseDetails? = null,

    @SerialName(value = "features") val features: kotlin.collections.Map<kotlin.String, kotlin.collections.List<IncludedFeatures>?>? = null

)
