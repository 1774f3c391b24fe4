/*
 * Holds one rate card presentation response as an immutable, serializable value: two required
 * integer keys plus nineteen optional properties that default to null. Because of @JvmOverloads,
 * Java callers get constructor overloads that may leave out trailing defaulted arguments. The
 * hand-written equals, hashCode and toString cover all twenty-one properties in declaration order,
 * much as a data class would, so a property added to the constructor must be added to all three
 * methods to keep them consistent.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.DisplayTemplate
import com.e2p.network._openapigen.affinityratecard._enum.RateCardCategory
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType

import kotlinx.serialization.Serializable

/**
 * When decoding with kotlinx.serialization, siteCode and appRateCardKey must be present because
 * they have no defaults; any other property may be absent from the input and then takes its null
 * default.
 */
@Serializable
public class GetPresentationAppleRateCardResponse @JvmOverloads constructor(
    public val siteCode: Int,
    public val appRateCardKey: Int,
    public val rateCardRefId: String? = null,
    public val rateCardType: RequestedRateCardType? = null,
    public val layoutType: DisplayTemplate? = null,
    public val rateCardTypeName: String? = null,
    public val header: PackageHeader? = null,
    public val banner: DisplayContent? = null,
    public val packages: List<Package>? = null,
    public val currencyCode: String? = null,
    public val countryCode: String? = null,
    public val currencySymbol: String? = null,
    public val category: RateCardCategory? = null,
    public val categoryName: String? = null,
    public val offerDetails: RateCardOfferDetails? = null,
    public val redirectCta: RedirectCta? = null,
    public val oneClickPurchaseCtas: List<OneClickPurchaseCta>? = null,
    public val postPurchaseAction: PostPurchaseAction? = null,
    public val webPurchaseDetails: PurchaseDetails? = null,
    public val deduplicatedFeatures: Map<String, List<IncludedFeatures>?>? = null,
    public val appAccountToken: String? = null,
) {
    /**
     * Compares every property with ==, so nested objects, lists and maps use their own equals;
     * list order matters, while map entries match regardless of order.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPresentationAppleRateCardResponse) return false
        if (siteCode != other.siteCode) return false
        if (appRateCardKey != other.appRateCardKey) return false
        if (rateCardRefId != other.rateCardRefId) return false
        if (rateCardType != other.rateCardType) return false
        if (layoutType != other.layoutType) return false
        if (rateCardTypeName != other.rateCardTypeName) return false
        if (header != other.header) return false
        if (banner != other.banner) return false
        if (packages != other.packages) return false
        if (currencyCode != other.currencyCode) return false
        if (countryCode != other.countryCode) return false
        if (currencySymbol != other.currencySymbol) return false
        if (category != other.category) return false
        if (categoryName != other.categoryName) return false
        if (offerDetails != other.offerDetails) return false
        if (redirectCta != other.redirectCta) return false
        if (oneClickPurchaseCtas != other.oneClickPurchaseCtas) return false
        if (postPurchaseAction != other.postPurchaseAction) return false
        if (webPurchaseDetails != other.webPurchaseDetails) return false
        // A key mapped to a null list and a missing key make different maps, so two responses
        // differing only that way are not equal.
        if (deduplicatedFeatures != other.deduplicatedFeatures) return false
        if (appAccountToken != other.appAccountToken) return false
        return true
    }

    /**
     * Combines the same properties that equals checks, so equal responses always hash alike; each
     * step multiplies the running value by 31 and adds the next hash, with Int overflow wrapping
     * silently.
     */
    public override fun hashCode(): Int {
        var result = siteCode.hashCode()
        result = 31 * result + appRateCardKey.hashCode()
        // In Kotlin, hashCode on a null value returns 0, so a null property still shifts the
        // result by the factor of 31. Example: siteCode 1 and appRateCardKey 2 give 31*1+2 = 33,
        // and a null rateCardRefId then gives 33*31+0 = 1023.
        result = 31 * result + rateCardRefId.hashCode()
        result = 31 * result + rateCardType.hashCode()
        result = 31 * result + layoutType.hashCode()
        result = 31 * result + rateCardTypeName.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + banner.hashCode()
        result = 31 * result + packages.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + currencySymbol.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + offerDetails.hashCode()
        result = 31 * result + redirectCta.hashCode()
        result = 31 * result + oneClickPurchaseCtas.hashCode()
        result = 31 * result + postPurchaseAction.hashCode()
        result = 31 * result + webPurchaseDetails.hashCode()
        result = 31 * result + deduplicatedFeatures.hashCode()
        result = 31 * result + appAccountToken.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order; null values appear as the text null and nested
     * values use their own toString.
     */
    public override fun toString(): String = "GetPresentationAppleRateCardResponse(siteCode=$siteCode, appRateCardKey=$appRateCardKey, rateCardRefId=$rateCardRefId, rateCardType=$rateCardType, layoutType=$layoutType, rateCardTypeName=$rateCardTypeName, header=$header, banner=$banner, packages=$packages, currencyCode=$currencyCode, countryCode=$countryCode, currencySymbol=$currencySymbol, category=$category, categoryName=$categoryName, offerDetails=$offerDetails, redirectCta=$redirectCta, oneClickPurchaseCtas=$oneClickPurchaseCtas, postPurchaseAction=$postPurchaseAction, webPurchaseDetails=$webPurchaseDetails, deduplicatedFeatures=$deduplicatedFeatures, appAccountToken=$appAccountToken)"
}
