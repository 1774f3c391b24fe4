/*
 * Holds one Google product's id, currency and price, all as strings, for kotlinx serialization.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class ProductRatesTrackGooglePostRequestItem @JvmOverloads constructor(
  val googleProductId: kotlin.String,
  val currency: kotlin.String,
  val price: kotlin.String
) {
  
}
