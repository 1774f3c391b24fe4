package app.model

/**
 * The category of a Mercury message; CHILD messages are only shown inside their parent's displays.
 */
enum class MessageCategory {
    OFFER,
    NOTICE,
    EVENT,
    CHILD,
}
