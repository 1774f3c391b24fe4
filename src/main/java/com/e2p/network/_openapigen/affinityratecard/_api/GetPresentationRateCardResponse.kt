/*
 * Holds one rate card response decoded from JSON: a site code and an app rate card key identify
 * it, and optional parts carry its header, banner, packages, currency and country, category,
 * offer, purchase actions and feature lists.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.DisplayTemplate
import com.e2p.network._openapigen.affinityratecard._enum.RateCardCategory
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class GetPresentationRateCardResponse @JvmOverloads constructor (

    @SerialName(value = "siteCode") 
    val siteCode: kotlin.Int,

    @SerialName(value = "appRateCardKey") 
    val appRateCardKey: kotlin.Int,

    @SerialName(value = "rateCardRefId") 
    val rateCardRefId: kotlin.String? = null,

    @SerialName(value = "rateCardType") 
    val rateCardType: RequestedRateCardType? = null,

    @SerialName(value = "layoutType") 
    val layoutType: DisplayTemplate? = null,

    @SerialName(value = "rateCardTypeName") 
    val rateCardTypeName: kotlin.String? = null,

    @SerialName(value = "header") 
    val header: PackageHeader? = null,

    @SerialName(value = "banner") 
    val banner: DisplayContent? = null,

    @SerialName(value = "packages") 
    val packages: kotlin.collections.List<Package>? = null,

    @SerialName(value = "currencyCode") 
    val currencyCode: kotlin.String? = null,

    @SerialName(value = "countryCode") 
    val countryCode: kotlin.String? = null,

    @SerialName(value = "currencySymbol") 
    val currencySymbol: kotlin.String? = null,

    @SerialName(value = "category") 
    val category: RateCardCategory? = null,

    @SerialName(value = "categoryName") 
    val categoryName: kotlin.String? = null,

    @SerialName(value = "offerDetails") 
    val offerDetails: RateCardOfferDetails? = null,

    @SerialName(value = "redirectCta") 
    val redirectCta: RedirectCta? = null,

    @SerialName(value = "oneClickPurchaseCtas") 
    val oneClickPurchaseCtas: kotlin.collections.List<OneClickPurchaseCta>? = null,

    @SerialName(value = "postPurchaseAction") 
    val postPurchaseAction: PostPurchaseAction? = null,

    @SerialName(value = "webPurchaseDetails") 
    val webPurchaseDetails: PurchaseDetails? = null,

    @SerialName(value = "deduplicatedFeatures") 
    val deduplicatedFeatures: kotlin.collections.Map<String, kotlin.collections.List<IncludedFeatures>?>? = null

)
