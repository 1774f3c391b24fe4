/*
 * Eligibility check reply; specialOfferEligible has no default, so decoding fails when the field
 * is absent.
 */
package com.e2p.network._openapigen.subscription._api

import kotlinx.serialization.Serializable

@Serializable
public data class SubscriptionsCheckSpecialOfferEligibilityPostResponse @JvmOverloads constructor(
  public val specialOfferEligible: Boolean,
)
