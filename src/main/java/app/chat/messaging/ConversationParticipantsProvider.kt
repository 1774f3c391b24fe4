package app.chat.messaging

import app.messaging.ContextualType

/**
 * Provides the current set of contextual types.
 */
interface ConversationParticipantsProvider {
    /**
     * A Set, so each contextual type appears at most once.
     */
    fun getContextualTypes(): Set<ContextualType>
}
