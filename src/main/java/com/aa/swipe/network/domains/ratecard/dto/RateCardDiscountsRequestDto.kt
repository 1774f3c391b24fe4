/*
 * Holds the optional parameters of a rate card discounts request; every field defaults to null, so
 * callers set only the ones they need.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The web-checkout flag is serialized under the key "webCheckoutEnabled", not under its Kotlin
 * property name.
 */
@Serializable
data class RateCardDiscountsRequestDto(
    val catalogSource: Int? = null,
    val catalogType: Int? = null,
    @SerialName("webCheckoutEnabled")
    val isWebCheckoutEnabled: Boolean? = null,
    val isoCurrencyCode: String? = null,
    val countryCode: String? = null,
    val currencySymbol: String? = null,
    val maxResults: Int? = null,
)
