/*
 * Holds one rate card product as a kotlinx-serializable value: web and native tracking IDs and
 * tokens, a duration, a required quantity and optional rates.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.Serializable

/**
 * Only quantity has no default, so every constructor, including the Java overloads, needs it,
 * while each other field may stay null.
 */
@Serializable
data class OkCupidRateCardProduct @JvmOverloads constructor(
    val productRateWebTrackingId: String? = null,
    val productRateNativeTrackingId: String? = null,
    val webProductToken: String? = null,
    val nativeProductToken: String? = null,
    val duration: DurationData? = null,
    val quantity: Double,
    val rates: OkCupidProductRates? = null,
)
