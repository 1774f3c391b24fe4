package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.ProductPurchasesTransactionStatusType
import com.e2p.network._openapigen.billingpresentation._enum.PurchasePerformedActionType
import kotlinx.serialization.Serializable

/**
 * Represents the outcome of a product purchase process,
 * including transaction details, performed action, and any
 * 3D Secure authentication data if required.
 *
 */
@Serializable

data class ProductPurchasesAdyenResponse @JvmOverloads constructor (

    /* Gets the transaction's id. */
    val transactionId: kotlin.String? = null,

    /* Transaction status enumeration */
    val transactionStatus: ProductPurchasesTransactionStatusType? = null,

    /* Gets the transaction's price. */
    val transactionPrice: kotlin.Float,

    /* Gets the transaction's currency. */
    val isoCurrencyCode: kotlin.String? = null,

    /* Gets the transaction's product features. */
    val addedFeatures: kotlin.collections.List<ProductPurchasesAddedFeature>,

    /* Purchase performed action type */
    val performedAction: PurchasePerformedActionType? = null,

    /* Gets the confirmation tracking id to call the transaction confirmation method. */
    val confirmationTrackingId: kotlin.String? = null,

    /* Gets the 3D secure actions data for show the authentication window. */
    val threeDSecureActionJson: kotlin.String? = null,

    /* Gets the transaction's result code from Adyen api. */
    val threeDSecureResultCode: kotlin.String? = null,

    val paymentMethodToken: kotlin.Int? = null

)
