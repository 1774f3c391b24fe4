/*
 * Groups the order id, Google receipt id and receipt, app package and payment type, all required.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.model.payments.PaymentType

data class SnsIapSaleOrderRequest(
    val tmgOrderId: String,
    val googleReceiptId: String,
    val googleReceipt: String,
    val appPackageName: String,
    val paymentType: PaymentType
)
