/*
 * Callback told which payment product was picked.
 */
package io.wondrous.sns.payments

import io.wondrous.sns.data.model.PaymentProduct

interface ProductSelectedCallback {

    fun onProductSelected(product: PaymentProduct)
}
