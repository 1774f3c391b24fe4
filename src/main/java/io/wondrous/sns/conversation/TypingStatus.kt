package io.wondrous.sns.conversation

/**
 * What the user is composing in a conversation's input: nothing, a text message or a gift.
 */
enum class TypingStatus {
    NONE,
    TEXT,
    GIFT
}
