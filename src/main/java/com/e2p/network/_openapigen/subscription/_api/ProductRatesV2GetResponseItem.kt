/*
 * Holds one product rate item from a subscription rates response, decoded and encoded through
 * kotlinx.serialization with no logic of its own. It combines identifiers, feature and bundle
 * enums, benefits, savings, duration, quantity, refund and installment data, and a set of Price
 * values. The Price fields come in initial and renewal pairs, each given whole, per period and per
 * unit, and the set is repeated with a local prefix next to localIsoCurrencyCode.
 */
package com.e2p.network._openapigen.subscription._api






import com.e2p.network._openapigen.billingpresentation._api.ValueAddedBenefit
import com.e2p.network._openapigen.billingpresentation._api.Refund
import com.e2p.network._openapigen.billingpresentation._api.QuantityData
import com.e2p.network._openapigen.billingpresentation._api.Price
import com.e2p.network._openapigen.okcupidpresentation._api.DurationData
import com.e2p.network._openapigen.billingpresentation._enum.BundleType
import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import kotlinx.serialization.Serializable

@Serializable
public data class ProductRatesV2GetResponseItem @JvmOverloads constructor(
  public val productToken: String? = null,
  public val productId: Int,
  public val externalProductId: String? = null,
  public val parentProductToken: String? = null,
  public val primaryFeature: ProductFeatureType? = null,
  public val features: List<ProductFeatureType?>? = null,
  public val valueAddedBenefits: List<ValueAddedBenefit>? = null,
  public val isGuarantee: Boolean,
  public val isoCurrencyCode: String? = null,
  public val localIsoCurrencyCode: String? = null,
  public val bundleType: BundleType? = null,
  public val isBestValue: Boolean,
  public val trackingId: String? = null,
  public val productSavingData: ProductSavingData? = null,
  public val initialPrice: Price? = null,
  public val renewalPrice: Price? = null,
  public val initialPricePerPeriod: Price? = null,
  public val renewalPricePerPeriod: Price? = null,
  public val initialPricePerUnit: Price? = null,
  public val renewalPricePerUnit: Price? = null,
  public val localInitialPrice: Price? = null,
  public val localRenewalPrice: Price? = null,
  public val localInitialPricePerPeriod: Price? = null,
  public val localRenewalPricePerPeriod: Price? = null,
  public val localInitialPricePerUnit: Price? = null,
  public val localRenewalPricePerUnit: Price? = null,
  public val duration: DurationData? = null,
  public val quantity: QuantityData? = null,
  public val refund: Refund? = null,
  public val canPayInInstallments: Boolean,
  public val installmentKey: Int? = null,
  public val installmentSchedule: List<InstallmentPayment>? = null,
)
