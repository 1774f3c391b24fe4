/*
 * Serializable data record pairing web and native tracking ids and product tokens with an optional
 * duration and rates; every JSON key equals its property name.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only quantity lacks a default, so decoding without a "quantity" key fails, while the other
 * fields fall back to null.
 */
@Serializable
public data class OkCupidSubDisplay @JvmOverloads constructor(
  @SerialName("productRateWebTrackingId")
public val productRateWebTrackingId: String? = null,
  @SerialName("productRateNativeTrackingId")
public val productRateNativeTrackingId: String? = null,
  @SerialName("webProductToken")
public val webProductToken: String? = null,
  @SerialName("nativeProductToken")
public val nativeProductToken: String? = null,
  @SerialName("duration")
public val duration: DurationData? = null,
  @SerialName("quantity")
public val quantity: Double,
  @SerialName("rates")
public val rates: OkCupidSubDisplayRates? = null,
)
