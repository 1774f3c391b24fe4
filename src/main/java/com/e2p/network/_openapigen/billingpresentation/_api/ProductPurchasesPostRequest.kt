package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.ProductPurchasesPaymentTypeRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for completing a product purchase.
 */
@Serializable
data class ProductPurchasesPostRequest @JvmOverloads constructor(
    @SerialName(value = "productTokens")
    val productTokens: kotlin.collections.List<kotlin.String>,
    @SerialName(value = "paymentType")
    val paymentType: ProductPurchasesPaymentTypeRequest? = null,
    @SerialName(value = "paymentToken")
    val paymentToken: kotlin.String? = null,
    @SerialName(value = "merchantId")
    val merchantId: kotlin.String? = null,
    @SerialName(value = "firstName")
    val firstName: kotlin.String? = null,
    @SerialName(value = "lastName")
    val lastName: kotlin.String? = null,
    @SerialName(value = "countryCode")
    val countryCode: kotlin.Long,
    @SerialName(value = "postalCode")
    val postalCode: kotlin.String? = null,
    @SerialName(value = "installmentKey")
    val installmentKey: kotlin.Long? = null,
    @SerialName(value = "isExpressCheckoutEligible")
    val isExpressCheckoutEligible: kotlin.Boolean? = null,
    @SerialName(value = "suppressBoostConsumption")
    val suppressBoostConsumption: kotlin.Boolean? = null,
    @SerialName(value = "externalTransactionToken")
    val externalTransactionToken: kotlin.String? = null,
    @SerialName(value = "packageName")
    val packageName: kotlin.String? = null,
    @SerialName(value = "isGoogleAlternativeBilling")
    val isGoogleAlternativeBilling: kotlin.Boolean

)
