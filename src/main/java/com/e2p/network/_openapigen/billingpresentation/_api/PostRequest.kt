/*
 * Serializable request body with one optional promo id, defaulting to null when omitted.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class PostRequest @JvmOverloads constructor(
  public val promoId: String? = null,
)
