/*
 * Typing indicator visibility published by TypingIndicatorPresenter.state; hidden by default.
 */
package app.messages3

data class MessagesTypingState(
    val showTypingIndicator: Boolean = false,
)
