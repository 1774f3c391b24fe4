/*
 * Decoded body of the product rates GET response.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.GooglePlayProductRatesGetResponseItem
import kotlinx.serialization.Serializable

/**
 * Only totalItems has no default, so decoding fails when it is missing; other fields become null.
 */
@Serializable
public data class GooglePlayProductRatesGetResponse(
  public val maxResults: Int? = null,
  public val totalItems: Int,
  public val items: List<GooglePlayProductRatesGetResponseItem>? = null,
  public val rateCardKey: Int? = null,
  public val rateCardRefId: String? = null,
  public val signedKeys: List<SignedKey>? = null,
)
