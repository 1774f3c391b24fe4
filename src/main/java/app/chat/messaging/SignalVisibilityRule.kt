package app.chat.messaging

import app.conversation.model.ConnectionState

/**
 * Κανόνας ορατότητας σημάτων ανά conversation.
 */
interface SignalVisibilityRule {
    /**
     * Επιστρέφει αν τα σήματα πρέπει να εμφανιστούν για το given [conversationId].
     */
    fun isVisible(
        conversationId: String,
        signals: ConnectionState?,
    ): Boolean
}
