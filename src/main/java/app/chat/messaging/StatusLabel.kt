package app.chat.messaging

/**
 * UI-ready label for a message delivery status.
 */
sealed class StatusLabel {
    /** A status label without a time. */
    data class Plain(val resId: Int) : StatusLabel()

    /** A status label with a formatted time. */
    data class WithTime(val resId: Int, val formattedTime: String) : StatusLabel()
}
