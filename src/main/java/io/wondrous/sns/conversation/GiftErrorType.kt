package io.wondrous.sns.conversation

/**
 * Why sending a gift failed, as shown to the sender by [SendGiftErrorMessage].
 */
enum class GiftErrorType {
    GIFTER_LOCKED,
    RECIPIENT_LOCKED,
    RATE_LIMITED
}
