/*
 * Serializable response with one required flag; it has no default, so decoding fails if the flag
 * is missing.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class CheckSpecialOfferEligibilityPostResponse @JvmOverloads constructor(
  public val specialOfferEligible: Boolean,
)
