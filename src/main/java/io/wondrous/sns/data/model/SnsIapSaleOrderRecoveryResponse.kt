/*
 * Reports whether an order was recovered, with a receipt that may be null.
 */
package io.wondrous.sns.data.model

@Deprecated("This class is deprecated and will be deleted.")
data class SnsIapSaleOrderRecoveryResponse(
    val isOrderRecovered: Boolean,
    val googleReceipt: String?
)
