/*
 * Receives the product a user picked from the payment product list.
 */
package io.wondrous.sns.recharge

import io.wondrous.sns.data.model.PaymentProduct

interface PaymentProductSelectedCallback {
    fun onProductSelected(product: PaymentProduct)
}
