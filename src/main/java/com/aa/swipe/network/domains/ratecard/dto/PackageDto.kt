/*
 * Holds one package of a rate card as decoded by kotlinx.serialization. Every property is nullable
 * and defaults to null, so a JSON object that omits any key still decodes.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PackageDto(
    val displayOrder: Int? = null,
    val vendorProductId: String? = null,
    val description: String? = null,
    val isDefault: Boolean? = null,
    @SerialName("packageCtas") val cta: List<CtaDto>? = null,
    @SerialName("legal") val rateCardLegal: LegalDto? = null,
    val price: Float? = null,
    val pricePerUnit: Float? = null,
    val perUnitDescription: String? = null,
    val unitPriceGroup: String? = null,
    val termType: TermTypeDto? = null,
    @SerialName("packageDisplayTemplate") val template: String? = null,
    val count: Int? = null,
    val highlightDescription: String? = null,
    val bestValueMessage: String? = null,
    val offerDetails: RateCardPackageOfferDetailsDto? = null,
    val upgradeDetails: UpgradeDetailsDto? = null,
    @SerialName("features") val premiumFeatures: List<PremiumFeatureDto>? = null,
    val basePlanId: String? = null,
    val subscriptionGroup: String? = null,
    val subscriptionGroupId: String? = null,
) {
    /**
     * The empty companion object gives extension functions a PackageDto.Companion receiver to
     * attach to.
     */
    companion object
}
