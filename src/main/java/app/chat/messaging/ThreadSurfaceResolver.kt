package app.chat.messaging

import app.conversation.model.MessageThread
import app.conversation.model.SpecialInteractionType
import app.conversation.model.Surface

/**
 * Επιλύει τον [SpecialInteractionType] για ένα thread σε ένα [Surface].
 */
interface ThreadSurfaceResolver {
    /**
     * Επιλύει τον [SpecialInteractionType] για το [thread] στο ενεργό [surface].
     */
    fun resolve(
        thread: MessageThread?,
        surface: Surface,
    ): SpecialInteractionType
}
