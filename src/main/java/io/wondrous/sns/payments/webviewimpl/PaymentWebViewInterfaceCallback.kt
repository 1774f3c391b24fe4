package io.wondrous.sns.payments.webviewimpl

/**
 * Told by the page's JavaScript bridge when a payment provider reports success.
 */
interface PaymentWebViewInterfaceCallback {
    fun handlePaymentProviderSuccess()
}
