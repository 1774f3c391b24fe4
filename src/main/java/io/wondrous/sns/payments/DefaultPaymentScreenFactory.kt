/*
 * Maps each payment screen implementation type to a new PaymentScreen instance. It returns a fresh
 * screen object on every call, and null for any type that has no matching screen.
 */
package io.wondrous.sns.payments

import io.wondrous.sns.data.model.payments.PaymentTypeScreenImplType
import io.wondrous.sns.payments.creditcard.CreditCardNativePaymentScreen
import io.wondrous.sns.payments.creditcard.CreditCardWebPaymentScreen
import io.wondrous.sns.payments.google.GooglePaymentScreen
import io.wondrous.sns.payments.iap.IapPaymentScreen
import io.wondrous.sns.payments.paypal.PayPalPaymentScreen
import io.wondrous.sns.payments.paypal.PayPalWebPaymentScreen

class DefaultPaymentScreenFactory : PaymentScreen.Factory {

    override fun create(type: PaymentTypeScreenImplType): PaymentScreen? {
        // Each listed type builds a new instance. Any other enum value falls to else and yields
        // null, which callers of create must handle.
        return when (type) {
            PaymentTypeScreenImplType.CREDIT_CARD_WEB -> CreditCardWebPaymentScreen()
            PaymentTypeScreenImplType.CREDIT_CARD_NATIVE -> CreditCardNativePaymentScreen()
            PaymentTypeScreenImplType.PAYPAL_WEB -> PayPalWebPaymentScreen()
            PaymentTypeScreenImplType.PAYPAL_NATIVE -> PayPalPaymentScreen()
            PaymentTypeScreenImplType.GOOGLE -> GooglePaymentScreen()
            PaymentTypeScreenImplType.IAP -> IapPaymentScreen()
            else -> null
        }
    }
}
