/*
 * A serializable tagline holding display and call-to-action text, web and in-app purchase details,
 * and feature lists keyed by string.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import kotlinx.serialization.Serializable

@Serializable
data class Tagline @JvmOverloads constructor(
  val rateCardType: RequestedRateCardType? = null,
  val text: DisplayText? = null,
  val ctaText: DisplayText? = null,
  val webPurchaseDetails: PurchaseDetails? = null,
  val inAppPurchaseDetails: PurchaseDetails? = null,
  val deduplicatedFeatures: Map<String, List<IncludedFeatures>?>? = null,
)
