/*
 * Reports whether an order was submitted, with a receipt that may be null.
 */
package io.wondrous.sns.data.model

@Deprecated("This class is only used in legacy RechargeFragmentViewModel")
data class SnsIapSaleOrderResponse(
    val isOrderSubmitted: Boolean,
    val googleReceipt: String?
)
