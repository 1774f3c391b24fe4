/*
 * Holds a rate card response decoded with kotlinx.serialization. Every property is nullable with a
 * null default, so a JSON object that lacks any key still decodes, leaving that property null.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RateCardResponseDto(
    @SerialName("appRateCardKey")
    val key: Int? = null,
    @SerialName("rateCardRefId")
    val refId: String? = null,
    @SerialName("rateCardType")
    val type: RateCardTypeDto? = null,
    val layoutType: RateCardLayoutTypeDto? = null,
    @SerialName("rateCardTypeName")
    val name: String? = null,
    val header: HeaderDto? = null,
    val banner: BannerDto? = null,
    val packages: List<PackageDto>? = null,
    @SerialName("currencyCode")
    val currency: String? = null,

    @SerialName("countryCode")
    val country: String? = null,
    val currencySymbol: String? = null,
    val category: RateCardCategoryDto? = null,
    val categoryName: String? = null,
    val offerDetails: RateCardOfferDetailsDto? = null,
    val redirectCta: RedirectCtaDto? = null,
    val postPurchaseAction : RateCardPostPurchaseActionDto? = null,
    val oneClickPurchaseCtas: List<OneClickPurchaseCtaDto>? = null,
    val webPurchaseDetails: PurchaseDetailsDto? = null,
) {
    /**
     * The empty companion gives extension functions a receiver, written as
     * RateCardResponseDto.Companion.
     */
    companion object
}
