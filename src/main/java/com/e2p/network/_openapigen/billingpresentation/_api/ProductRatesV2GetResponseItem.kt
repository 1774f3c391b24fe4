/*
 * Holds one item of a product-rates response, decoded with kotlinx.serialization: the product's
 * identity, its features and benefits, prices in a main and a local currency (initial and renewal,
 * whole, per period and per unit), duration and quantity, refund and installment details.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.BundleType
import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import kotlinx.serialization.Serializable

/**
 * When decoding, fields with no default must be present in the input or decoding fails; fields
 * defaulting to null may be absent. Entries in features may themselves be null.
 */
@Serializable
data class ProductRatesV2GetResponseItem @JvmOverloads constructor(
    val productToken: String,
    val productId: Int,
    val externalProductId: String,
    val parentProductToken: String,
    val primaryFeature: ProductFeatureType? = null,
    val features: List<ProductFeatureType?>,
    val valueAddedBenefits: List<ValueAddedBenefit>,
    val isGuarantee: Boolean,
    val isoCurrencyCode: String,
    val localIsoCurrencyCode: String,
    val bundleType: BundleType? = null,
    val isBestValue: Boolean,
    val trackingId: String,
    val productSavingData: ProductSavingData? = null,
    val initialPrice: Price? = null,
    val renewalPrice: Price? = null,
    val initialPricePerPeriod: Price? = null,
    val renewalPricePerPeriod: Price? = null,
    val initialPricePerUnit: Price? = null,
    val renewalPricePerUnit: Price? = null,
    val localInitialPrice: Price? = null,
    val localRenewalPrice: Price? = null,
    val localInitialPricePerPeriod: Price? = null,
    val localRenewalPricePerPeriod: Price? = null,
    val localInitialPricePerUnit: Price? = null,
    val localRenewalPricePerUnit: Price? = null,
    val duration: DurationData? = null,
    val quantity: QuantityData? = null,
    val refund: Refund? = null,
    val canPayInInstallments: Boolean,
    val installmentKey: Long? = null,
    val installmentSchedule: List<InstallmentPayment>? = null,
)
