package io.wondrous.sns.data.model.payments

/**
 * The screen that takes a payment of one [PaymentType]: PayPal and credit card come as a native
 * screen or, when the config holds a web view url for them, as a web page.
 */
enum class PaymentTypeScreenImplType {
    GOOGLE,
    IAP,
    PAYPAL_NATIVE,
    PAYPAL_WEB,
    CREDIT_CARD_NATIVE,
    CREDIT_CARD_WEB
}
