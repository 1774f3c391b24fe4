/*
 * Serializable request body; all three fields are nullable and default to null, so callers may
 * leave out any of them.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class CheckSpecialOfferEligibilityPostRequest @JvmOverloads constructor(
  public val latestAppleReceipt: String? = null,
  public val promoId: String? = null,
  public val urlCode: Long? = null,
)
