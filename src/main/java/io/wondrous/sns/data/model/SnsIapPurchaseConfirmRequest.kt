/*
 * Bundles a sale order request with a store SKU and a nullable signature.
 */
package io.wondrous.sns.data.model

data class SnsIapPurchaseConfirmRequest(
    val saleOrderRequest: SnsIapSaleOrderRequest,
    val storeSku: String,
    val signature: String?
)
