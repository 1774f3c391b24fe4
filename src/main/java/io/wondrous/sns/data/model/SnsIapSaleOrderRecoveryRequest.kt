/*
 * Holds the same three fields as the purchase confirm request.
 */
package io.wondrous.sns.data.model

data class SnsIapSaleOrderRecoveryRequest(
    val saleOrderRequest: SnsIapSaleOrderRequest,
    val storeSku: String,
    val signature: String?
)
