package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.BundleType
import com.e2p.network._openapigen.billingpresentation._enum.DurationUnitType
import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import com.e2p.network._openapigen.billingpresentation._enum.QuantityUnitType
import com.e2p.network._openapigen.billingpresentation._enum.RateCardType
import kotlinx.serialization.Serializable

/**
 * An item of the Google Play product rates response.
 *
 * @param externalProductId is the externalProductId for Google Play
 * @param primaryFeature is the primary feature linked to the externalProductId, or null
 * @param features is a list of the ProductFeatureType values of the product
 * @param valueAddedBenefits is a list of ValueAddedBenefit of the product
 * @param canPurchaseAs is a list of the RateCardType values the Google Play product can be purchased as
 * @param bundleType is the bundle type of the product, or null
 * @param durationType is the duration unit type of the product, or null
 * @param durationUnits is the number of units of the durationType, or null
 * @param productUnits is the number of product units, or null
 * @param productUnitType is the quantity unit type of the productUnits, or null
 */
@Serializable
public class GooglePlayProductRatesGetResponseItem @JvmOverloads constructor(
    val externalProductId: kotlin.String,
    val primaryFeature: ProductFeatureType? = null,
    val features: kotlin.collections.List<ProductFeatureType?>,
    val valueAddedBenefits: kotlin.collections.List<ValueAddedBenefit>,
    val canPurchaseAs: kotlin.collections.List<RateCardType?>,
    val bundleType: BundleType? = null,
    val durationType: DurationUnitType? = null,
    val durationUnits: kotlin.Float? = null,
    val productUnits: kotlin.Float? = null,
    val productUnitType: QuantityUnitType? = null,
) {

    /**
     * Lists compare element by element in order, so the same features in a different order make
     * two items unequal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is GooglePlayProductRatesGetResponseItem) return false

        if (this.externalProductId != other.externalProductId) return false
        if (this.primaryFeature != other.primaryFeature) return false
        if (this.features != other.features) return false
        if (this.valueAddedBenefits != other.valueAddedBenefits) return false
        if (this.canPurchaseAs != other.canPurchaseAs) return false
        if (this.bundleType != other.bundleType) return false
        if (this.durationType != other.durationType) return false
        // Boxed comparison, not IEEE 754 float comparison
        if (this.durationUnits as kotlin.Any? != other.durationUnits as kotlin.Any?) return false
        // Like durationUnits, this compares boxed Floats: NaN equals NaN and 0.0f differs from
        // -0.0f, which keeps equals consistent with the Float hash codes used in hashCode.
        if (this.productUnits as kotlin.Any? != other.productUnits as kotlin.Any?) return false
        if (this.productUnitType != other.productUnitType) return false

        return true
    }

    /**
     * Uses the same properties as equals, so equal items always hash alike. Each step multiplies
     * by 31 and adds the next property, and Int overflow wraps silently.
     */
    override fun hashCode(): kotlin.Int {
        var hash = externalProductId.hashCode()
        // A null property adds 0 through Kotlin's Any?.hashCode(). For example, if
        // externalProductId hashes to 7 and primaryFeature is null, hash becomes 31 * 7 + 0 = 217.
        hash = 31 * hash + primaryFeature.hashCode()
        hash = 31 * hash + features.hashCode()
        hash = 31 * hash + valueAddedBenefits.hashCode()
        hash = 31 * hash + canPurchaseAs.hashCode()
        hash = 31 * hash + bundleType.hashCode()
        hash = 31 * hash + durationType.hashCode()
        hash = 31 * hash + durationUnits.hashCode()
        hash = 31 * hash + productUnits.hashCode()
        hash = 31 * hash + productUnitType.hashCode()
        return hash
    }

    override fun toString(): kotlin.String =
        "GooglePlayProductRatesGetResponseItem(" +
                "externalProductId=$externalProductId, " +
                "primaryFeature=$primaryFeature, " +
                "features=$features, " +
                "valueAddedBenefits=$valueAddedBenefits, " +
                "canPurchaseAs=$canPurchaseAs, " +
                "bundleType=$bundleType, " +
                "durationType=$durationType, " +
                "durationUnits=$durationUnits, " +
                "productUnits=$productUnits, " +
                "productUnitType=$productUnitType" +
                ")"
}
