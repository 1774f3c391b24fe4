/*
 * Holds the display order of payment screen types and the payment type selected by default, which
 * may be null.
 */
package io.wondrous.sns.payments

import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.model.payments.PaymentTypeScreenImplType

data class PaymentTypeTabConfig(
    val paymentTypesOrder: List<PaymentTypeScreenImplType> = emptyList(),
    val paymentTypeDefaultSelected: PaymentType?
)
