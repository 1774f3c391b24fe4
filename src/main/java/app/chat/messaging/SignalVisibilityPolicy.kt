package app.chat.messaging

import app.conversation.model.ConnectionState

/** Πολιτική ορατότητας σήματος ανά conversation. */
fun interface SignalVisibilityPolicy {

    /** Επιστρέφει αν τα σήματα είναι ορατά για [conversationId] και given [signals]. */
    fun isVisible(conversationId: String, signals: ConnectionState?): Boolean
}
