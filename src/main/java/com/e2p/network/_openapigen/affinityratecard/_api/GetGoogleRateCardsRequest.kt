package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import kotlinx.serialization.Serializable

/**
 * Body of the Google rate card batch request (POST .../ratecard/google/batch). rateCardTypes maps
 * a slot key to the rate card type asked for in it. No generated file held it; written after its
 * caller (app.ratecard3's toGetGoogleRateCardsRequest, which passes the fields by position) in the
 * form of GetDiscountsRequest. The three fields that caller always leaves null (sourceOrigin,
 * promoId, appleEncodedReceipt) are named after RateCardBatchRequestDto and GetDiscountsRequest.
 */
@Serializable
public data class GetGoogleRateCardsRequest @JvmOverloads constructor(
    val sourceEvent: String? = null,
    val sourceOrigin: String? = null,
    val isoCurrencyCode: String? = null,
    val countryCode: String? = null,
    val currencySymbol: String? = null,
    val areaId: Int? = null,
    val promoId: String? = null,
    val offerTypes: List<@Serializable(with = OfferType.Serializer::class) OfferType?>? = null,
    val webCheckoutEnabled: Boolean,
    val appleEncodedReceipt: String? = null,
    val darkModeEnabled: Boolean,
    val rateCardTypes: Map<String, @Serializable(with = RequestedRateCardType.Serializer::class) RequestedRateCardType?>? = null,
    val maxResults: Int? = null,
)
