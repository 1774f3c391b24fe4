package app.chat.filter

import app.chat.messaging.ConversationParticipantsProvider
import app.messaging.ContextualType

/**
 * Exposes the fixed set of [app.messaging.ContextualType] values that are enabled.
 */
class EnabledTypesProvider : ConversationParticipantsProvider {
    private val enabledTypes: Set<ContextualType> = setOf(
        ContextualType.PHOTO,
        ContextualType.TOPIC,
        ContextualType.UNSUPPORTED,
        ContextualType.CUSTOM,
    )

    /**
     * Returns the same set on every call; PHOTO, TOPIC, UNSUPPORTED and CUSTOM are the only
     * enabled types.
     */
    override fun getContextualTypes(): Set<ContextualType> = enabledTypes
}
