/*
 * Groups the accessors for five payment-type subcomponents under one Dagger subcomponent, so a
 * single parent graph hands out the PayPal, credit card, IAP, Google and web view components on
 * request.
 */
package io.wondrous.sns.payments.nativeimpl

import dagger.Subcomponent
import io.wondrous.sns.payments.creditcard.SnsCreditCardPayment
import io.wondrous.sns.payments.google.SnsGooglePayment
import io.wondrous.sns.payments.iap.SnsIapPayment
import io.wondrous.sns.payments.paypal.SnsPayPalPayment
import io.wondrous.sns.payments.webviewimpl.SnsWebViewPayment

/**
 * Parent of the per-payment-type components; reached from the fragment component.
 */
interface SnsPayment {

    /**
     * Dagger supplies the implementation; each accessor below returns a child component that can
     * also use this subcomponent's bindings.
     */
    @Subcomponent
    interface Component {
        fun payPalComponent(): SnsPayPalPayment.Component

        fun creditCardComponent(): SnsCreditCardPayment.Component

        fun iapComponent(): SnsIapPayment.Component

        fun googleComponent(): SnsGooglePayment.Component

        fun webViewComponent(): SnsWebViewPayment.Component
    }
}
