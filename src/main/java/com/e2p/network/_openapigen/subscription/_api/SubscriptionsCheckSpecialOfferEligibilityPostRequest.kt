/*
 * Special-offer eligibility request body; all three fields default to null, and @JvmOverloads adds
 * matching Java constructor overloads.
 */
package com.e2p.network._openapigen.subscription._api

import kotlinx.serialization.Serializable

@Serializable
public data class SubscriptionsCheckSpecialOfferEligibilityPostRequest @JvmOverloads constructor(
  public val latestAppleReceipt: String? = null,
  public val promoId: String? = null,
  public val urlCode: Int? = null,
)
