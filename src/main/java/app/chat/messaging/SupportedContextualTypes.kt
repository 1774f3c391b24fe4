package app.chat.messaging

import app.messaging.ContextualType

/**
 * **Default provider**: Επιστρέφει τους υποστηριζόμενους [ContextualType]:
 * [ContextualType.PHOTO], [ContextualType.TOPIC] και [ContextualType.UNSUPPORTED].
 */
open class SupportedContextualTypes : ConversationParticipantsProvider {

    /**
     * CUSTOM is absent, so custom contextual content is not advertised by default.
     */
    override fun getContextualTypes(): Set<ContextualType> = setOf(
        ContextualType.PHOTO,
        ContextualType.TOPIC,
        ContextualType.UNSUPPORTED,
    )
}
