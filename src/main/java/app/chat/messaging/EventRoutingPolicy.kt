package app.chat.messaging

import app.chat.ChatEvent

/**
 * Πολιτική δρομολόγησης events — καθορίζει αν ένα incoming event αφορά το given conversation.
 */
fun interface EventRoutingPolicy {

    /**
     * Επιστρέφει αν το event πρέπει να δρομολογηθεί για το given [routeConversationId].
     */
    fun shouldRoute(
        event: ChatEvent.TypingStarted,
        routeConversationId: String,
        currentUserId: String,
        recipientId: String?,
    ): Boolean
}
