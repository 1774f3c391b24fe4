/*
 * Pairs a gift-sending error type with a recipient name that may be null.
 */
package io.wondrous.sns.conversation

data class SendGiftErrorMessage(
    val giftErrorType: GiftErrorType,
    val recipientName: String?
)
