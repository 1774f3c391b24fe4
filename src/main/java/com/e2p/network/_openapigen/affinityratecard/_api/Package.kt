package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.PackageDisplayTemplate
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import com.e2p.network._openapigen.affinityratecard._enum.TermType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
* Package
*
* @param displayOrder displayOrder
* @param vendorProductId vendorProductId
* @param description description
* @param isDefault isDefault
* @param cta cta
* @param packageCtas packageCtas
* @param legal legal
* @param packageDisplayTemplate packageDisplayTemplate
* @param price price
* @param pricePerUnit pricePerUnit
* @param perUnitDescription perUnitDescription
* @param unitPriceGroup unitPriceGroup
* @param termType termType
* @param count count
* @param highlightDescription highlightDescription
* @param bestValueMessage bestValueMessage
* @param offerDetails offerDetails
* @param upgradeDetails upgradeDetails
* @param features features
* @param allFeatures allFeatures
* @param basePlanId basePlanId
* @param subscriptionGroup subscriptionGroup
* @param subscriptionGroupId subscriptionGroupId
* @param duration duration
* @param rateCardType rateCardType
*/
@Serializable

data class Package @JvmOverloads constructor(

    @SerialName(value = "displayOrder") val displayOrder: kotlin.Int,

    @SerialName(value = "vendorProductId") val vendorProductId: kotlin.String? = null,

    @SerialName(value = "description") val description: kotlin.String? = null,

    @SerialName(value = "isDefault") val isDefault: kotlin.Boolean,

    @SerialName(value = "cta") val cta: CallToAction? = null,

    @SerialName(value = "packageCtas") val packageCtas: kotlin.collections.List<PackageCta>? = null,

    @SerialName(value = "legal") val legal: LegalHeader? = null,

    @SerialName(value = "packageDisplayTemplate") val packageDisplayTemplate: PackageDisplayTemplate? = null,

    @SerialName(value = "price") val price: kotlin.Double,

    @SerialName(value = "pricePerUnit") val pricePerUnit: kotlin.Double? = null,

    @SerialName(value = "perUnitDescription") val perUnitDescription: kotlin.String? = null,

    @SerialName(value = "unitPriceGroup") val unitPriceGroup: kotlin.String? = null,

    @SerialName(value = "termType") val termType: TermType? = null,

    @SerialName(value = "count") val count: kotlin.Int,

    @SerialName(value = "highlightDescription") val highlightDescription: kotlin.String? = null,

    @SerialName(value = "bestValueMessage") val bestValueMessage: kotlin.String? = null,

    @SerialName(value = "offerDetails") val offerDetails: PackageOfferDetails? = null,

    @SerialName(value = "upgradeDetails") val upgradeDetails: PackageUpgradeDetails? = null,

    @SerialName(value = "features") val features: kotlin.collections.List<Feature>? = null,

    @SerialName(value = "allFeatures") val allFeatures: kotlin.collections.List<IncludedFeatures>? = null,

    @SerialName(value = "basePlanId") val basePlanId: kotlin.String? = null,

    @SerialName(value = "subscriptionGroup") val subscriptionGroup: kotlin.String? = null,

    @SerialName(value = "subscriptionGroupId") val subscriptionGroupId: kotlin.String? = null,

    @SerialName(value = "duration") val duration: TimeSpan? = null,

    @SerialName(value = "rateCardType") val rateCardType: RequestedRateCardType? = null

)
