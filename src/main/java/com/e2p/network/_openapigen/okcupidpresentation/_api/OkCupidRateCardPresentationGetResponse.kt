/*
 * Holds a rate card response decoded with kotlinx.serialization: optional products, tax type,
 * promo, currency codes and tracking id, plus a required discount and card identifiers.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.okcupidpresentation._enum.TaxType
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless promoDiscountPercent, rateCardKey and rateCardRefId are present, since
 * they have no defaults; any other field that is absent becomes null.
 */
@Serializable
data class OkCupidRateCardPresentationGetResponse @JvmOverloads constructor(
    val products: List<OkCupidRateCardProduct>? = null,
    val taxType: TaxType? = null,
    val promoId: String? = null,
    val promoDiscountPercent: Double,
    val isoCurrencyCode: String? = null,
    val localizedCurrencyCode: String? = null,
    val productRatesTrackingId: String? = null,
    val rateCardKey: Int,
    val rateCardRefId: String,
)
