package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.BundleType
import com.e2p.network._openapigen.billingpresentation._enum.DurationUnitType
import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import com.e2p.network._openapigen.billingpresentation._enum.QuantityUnitType
import com.e2p.network._openapigen.billingpresentation._enum.RateCardType
import kotlinx.serialization.Serializable

/**
 * A product with its features, value added benefits and price points
 *
 * @param externalProductId Identify the product.
 * @param primaryFeature The primary feature offered by this product.
 * @param features The features included in this product.
 * @param valueAddedBenefits Value added benefits included in this product.
 * @param canPurchaseAs Rate card types this product can be purchased as.
 * @param bundleType The type of a bundle product.
 * @param durationType Eg. monthly, annual
 * @param durationUnits Number of duration units.
 * @param productUnits Number of product units.
 * @param productUnitType Eg. Month
 */
@Serializable
public data class IapProductRatesGetResponseItem @JvmOverloads constructor(
    public val externalProductId: kotlin.String,
    public val primaryFeature: ProductFeatureType? = null,
    public val features: kotlin.collections.List<ProductFeatureType?>,
    public val valueAddedBenefits: kotlin.collections.List<ValueAddedBenefit>,
    public val canPurchaseAs: kotlin.collections.List<RateCardType?>,
    public val bundleType: BundleType? = null,
    public val durationType: DurationUnitType? = null,
    public val durationUnits: kotlin.Float? = null,
    public val productUnits: kotlin.Float? = null,
    public val productUnitType: QuantityUnitType? = null
)
