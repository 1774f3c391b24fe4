package app.messages

import app.delivery.FetchMessagesContext
import app.model.DomainMercuryMessage

/**
 * Prepares a batch of messages for display - normalizing the build path where the context carries one - and makes
 * it available to the rest of the app.
 */
interface MessagePublisher {
    /**
     * @return the messages as they should be displayed, so a caller can derive display counts from the result.
     */
    fun prepareMessages(
        messages: List<DomainMercuryMessage>,
        fetchMessagesContext: FetchMessagesContext,
    ): List<DomainMercuryMessage>
}
