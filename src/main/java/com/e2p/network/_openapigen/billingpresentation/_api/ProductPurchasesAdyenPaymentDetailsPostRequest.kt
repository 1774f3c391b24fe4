/*
 * Serializable request body for a product purchase payment-details call: a required list of
 * product tokens and an alternative-billing flag, plus optional payment settings that default to
 * null.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.ProductPurchasesPaymentTypeRequest
import kotlinx.serialization.Serializable

@Serializable
public data class ProductPurchasesAdyenPaymentDetailsPostRequest @JvmOverloads constructor(
    public val productTokens: List<String>,
    public val paymentType: ProductPurchasesPaymentTypeRequest? = null,
    public val installmentKey: kotlin.Long? = null,
    public val isExpressCheckoutEligible: kotlin.Boolean? = null,
    public val suppressBoostConsumption: kotlin.Boolean? = null,
    public val externalTransactionToken: kotlin.String? = null,
    public val packageName: kotlin.String? = null,
    public val isGoogleAlternativeBilling: kotlin.Boolean,
    public val paymentValidationDetails: kotlin.String? = null,
    public val paymentToken: kotlin.String? = null,
    public val isNewCard: kotlin.Boolean? = null,
)
