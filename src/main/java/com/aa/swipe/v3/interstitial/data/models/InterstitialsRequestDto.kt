/*
 * Holds optional catalog, checkout, currency, country, area, dark-mode and partition-filter values
 * as one kotlinx-serializable data class.
 */
package com.aa.swipe.v3.interstitial.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key decodes as null; isWebCheckoutEnabled uses the
 * serial name webCheckoutEnabled.
 */
@Serializable
data class InterstitialsRequestDto(
    val catalogSource: Int? = null,
    val catalogType: Int? = null,
    @SerialName("webCheckoutEnabled") val isWebCheckoutEnabled: Boolean? = null,
    val isoCurrencyCode: String? = null,
    val countryCode: String? = null,
    val currencySymbol: String? = null,
    val areaId: Int? = null,
    val darkModeEnabled: Boolean? = null,
    val partitionFilter: List<String>? = null
)
