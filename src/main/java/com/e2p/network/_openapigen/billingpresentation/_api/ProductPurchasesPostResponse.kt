/*
 * Holds the body of a product purchase post response, read from and written to JSON with
 * kotlinx.serialization under the listed field names.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.ProductPurchasesTransactionStatusType
import com.e2p.network._openapigen.billingpresentation._enum.PurchasePerformedActionType
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductPurchasesPostResponse @JvmOverloads constructor(

    @SerialName("transactionId")
    val transactionId: String? = null,

    @SerialName("transactionStatus")
    val transactionStatus: ProductPurchasesTransactionStatusType? = null,

    @SerialName("transactionPrice")
    @Required
    val transactionPrice: Float,

    @SerialName("isoCurrencyCode")
    val isoCurrencyCode: String? = null,

    @SerialName("addedFeatures")
    @Required
    val addedFeatures: List<ProductPurchasesAddedFeature>,

    @SerialName("performedAction")
    val performedAction: PurchasePerformedActionType? = null,

    @SerialName("confirmationTrackingId")
    val confirmationTrackingId: String? = null
)
