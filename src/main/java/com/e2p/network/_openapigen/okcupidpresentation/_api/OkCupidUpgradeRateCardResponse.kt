/*
 * Models a decoded rate card response: each property is bound to its JSON key by SerialName, and
 * every nested or optional part is nullable so absent keys decode as null.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.okcupidpresentation._enum.TaxType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * promoDiscountPercent, rateCardKey and rateCardRefId have no defaults, so decoding fails if any
 * is missing from the JSON; JvmOverloads also gives Java callers constructors that drop defaulted
 * parameters.
 */
@Serializable
data class OkCupidUpgradeRateCardResponse @JvmOverloads constructor(
    @SerialName("products")
    val products: List<OkCupidRateCardProduct>? = null,
    @SerialName("taxType")
    val taxType: TaxType? = null,
    @SerialName("promoId")
    val promoId: String? = null,
    @SerialName("promoDiscountPercent")
    val promoDiscountPercent: Double,
    @SerialName("isoCurrencyCode")
    val isoCurrencyCode: String? = null,
    @SerialName("localizedCurrencyCode")
    val localizedCurrencyCode: String? = null,
    @SerialName("productRatesTrackingId")
    val productRatesTrackingId: String? = null,
    @SerialName("rateCardKey")
    val rateCardKey: Int,
    @SerialName("rateCardRefId")
    val rateCardRefId: String,
    @SerialName("currentProduct")
    val currentProduct: OkCupidSubDisplay? = null,
    @SerialName("subscriptionInfo")
    val subscriptionInfo: OkCupidSubscriptionInfo? = null,
    @SerialName("paymentMethod")
    val paymentMethod: OkCupidPaymentMethod? = null,
)
