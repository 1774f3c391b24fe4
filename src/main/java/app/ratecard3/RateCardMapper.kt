/*
 * Converts rate card DTOs into generated OpenAPI request objects for discounts, Google rate cards
 * and rate tracking. Enum-like fields are matched against each generated enum's entries by value.
 * Unmatched values become null, except the track request's rate card type, which falls back to
 * Default. A null web-checkout flag becomes false, darkModeEnabled defaults to false, and several
 * arguments are always passed as null.
 */
package app.ratecard3

import com.aa.swipe.network.domains.ratecard.dto.RateCardBatchRequestDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardDiscountsRequestDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardOfferTypeDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.network.domains.ratecard.dto.TrackRateCardPackageDto
import com.aa.swipe.network.domains.ratecard.dto.TrackRatesRequestDto
import com.e2p.network._openapigen.affinityratecard._api.GetDiscountsRequest
import com.e2p.network._openapigen.affinityratecard._api.GetGoogleRateCardsRequest
import com.e2p.network._openapigen.billingpresentation._enum.CatalogSource
import com.e2p.network._openapigen.billingpresentation._enum.CatalogType
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import com.e2p.network._openapigen.billingpresentation._api.ProductRatesTrackGooglePostRequest
import com.e2p.network._openapigen.billingpresentation._api.ProductRatesTrackGooglePostRequestItem
import com.e2p.network._openapigen.billingpresentation._enum.ProductRatesTrackRateCardType

// Helper functions to convert DTOs to OpenAPI types
fun RateCardOfferTypeDto.toOfferType() = OfferType.entries.find { it.value == value }

/**
 * Passes the package's product id, currency and price positionally. toProductRatesTrackRequest
 * calls this once per package, so the item list keeps the package order.
 */
fun TrackRateCardPackageDto.toProductRatesTrackItem() = ProductRatesTrackGooglePostRequestItem(
    googleProductId,
    currency,
    price
)

/**
 * Returns the first generated entry whose value equals the DTO's value, or null if none does.
 * toGetGoogleRateCardsRequest applies this to each value of the rate card type map after turning
 * the keys into strings. An unmatched value keeps its key and maps to null instead of being
 * dropped.
 */
fun RateCardTypeDto.toRequestedRateCardType() = RequestedRateCardType.entries.find { it.value == value }

// Extension Functions for Discounts
fun RateCardDiscountsRequestDto.toGetDiscountsRequest(darkModeEnabled: Boolean = false) = GetDiscountsRequest(
    catalogSource?.toInt()?.let { value -> CatalogSource.entries.find { it.value == value } },
    catalogType?.toInt()?.let { value -> CatalogType.entries.find { it.value == value } },
    isWebCheckoutEnabled ?: false,
    isoCurrencyCode,
    countryCode,
    currencySymbol,
    null,
    maxResults,
    darkModeEnabled
)

// Extension Functions for Google Rate Cards
fun RateCardBatchRequestDto.toGetGoogleRateCardsRequest(darkModeEnabled: Boolean = false) = GetGoogleRateCardsRequest(
    sourceEvent,
    null,
    isoCurrencyCode,
    countryCode,
    currencySymbol,
    areaId,
    null,
    offerTypes?.map { it.toOfferType() },
    isWebCheckoutEnabled ?: false,
    null,
    darkModeEnabled,
    rateCardTypes?.mapKeys { it.key.toString() }?.mapValues { it.value.toRequestedRateCardType() },
    maxResults
)

// Extension Functions for Rate Card Track
fun TrackRatesRequestDto.toProductRatesTrackRequest() = ProductRatesTrackGooglePostRequest(
    rateCardKey,
    rateCardRefId,
    areaId.toString(),
    packages.map { it.toProductRatesTrackItem() },
    ProductRatesTrackRateCardType.entries.find { it.value == rateCardType }
        ?: ProductRatesTrackRateCardType.Default
)
