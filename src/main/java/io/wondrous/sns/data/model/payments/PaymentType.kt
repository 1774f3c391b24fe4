package io.wondrous.sns.data.model.payments

/** How a currency package is paid for. */
enum class PaymentType {
    GOOGLE,
    IAP,
    CREDIT_CARD,
    PAYPAL
}
