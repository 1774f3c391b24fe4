package app.chat.messaging

/**
 * Conservative default: does nothing.
 */
open class EmptyTypingHandler : MessagingMarker
