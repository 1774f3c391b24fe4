/*
 * Holds a product rate as an immutable value that kotlinx.serialization can encode and decode,
 * combining presentation and billing enums with lists of benefits and purchase types.
 */
package com.e2p.network._openapigen.presentation._api


import com.e2p.network._openapigen.billingpresentation._api.ValueAddedBenefit
import com.e2p.network._openapigen.billingpresentation._enum.BundleType
import com.e2p.network._openapigen.presentation._enum.DurationUnitType
import com.e2p.network._openapigen.presentation._enum.ProductFeatureType
import com.e2p.network._openapigen.presentation._enum.QuantityUnitType
import com.e2p.network._openapigen.billingpresentation._enum.RateCardType

import kotlinx.serialization.Serializable

@Serializable
data class IapStatusPresentationIapProductRate @JvmOverloads constructor(
  val externalProductId: kotlin.String? = null,
  val primaryFeature: ProductFeatureType? = null,
  val features: kotlin.collections.List<ProductFeatureType?>? = null,
  val valueAddedBenefits: kotlin.collections.List<ValueAddedBenefit>? = null,
  val durationType: DurationUnitType? = null,
  val durationUnits: kotlin.Double? = null,
  val productUnits: kotlin.Double? = null,
  val productUnitType: QuantityUnitType? = null,
  val canPurchaseAs: kotlin.collections.List<RateCardType?>? = null,
  val bundleType: BundleType? = null
)
