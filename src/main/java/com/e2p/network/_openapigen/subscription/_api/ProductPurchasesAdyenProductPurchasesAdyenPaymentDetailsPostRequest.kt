/*
 * Holds a payment-details POST body as an immutable serializable data class. Every field is
 * nullable and defaults to null except isGoogleAlternativeBilling, which callers must always
 * supply.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.subscription._enum.ProductPurchasesAdyenPaymentTypeRequest
import kotlinx.serialization.Serializable

/**
 * Decoding fails on JSON that lacks isGoogleAlternativeBilling, while any other absent field falls
 * back to null.
 */
@Serializable
data class ProductPurchasesAdyenProductPurchasesAdyenPaymentDetailsPostRequest @JvmOverloads constructor(
    val productTokens: List<String>? = null,
    val paymentType: ProductPurchasesAdyenPaymentTypeRequest? = null,
    val installmentKey: Int? = null,
    val isExpressCheckoutEligible: Boolean? = null,
    val suppressBoostConsumption: Boolean? = null,
    val externalTransactionToken: String? = null,
    val packageName: String? = null,
    val isGoogleAlternativeBilling: Boolean,
    val paymentValidationDetails: String? = null,
    val paymentToken: String? = null,
    val isNewCard: Boolean? = null,
)
