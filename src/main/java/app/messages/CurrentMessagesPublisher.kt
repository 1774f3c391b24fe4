/*
 * Stores a batch in the current-messages repository, along with the assets path as a string or
 * null, and returns exactly the list it stored.
 */
package app.messages

import app.delivery.FetchMessagesContext
import app.model.DomainMercuryMessage
import app.messaging3.CurrentMessagesRepository

class CurrentMessagesPublisher(
    private val currentMessagesRepository: CurrentMessagesRepository,
) : MessagePublisher {

    override fun prepareMessages(
        messages: List<DomainMercuryMessage>,
        fetchMessagesContext: FetchMessagesContext,
    ): List<DomainMercuryMessage> {
        // Each message's build path is rewritten only when the context has a build directory path;
        // otherwise the input list passes through unchanged.
        val normalized = fetchMessagesContext.buildDirectoryPath
            ?.let { buildPath -> messages.map { it.withNormalizedBuildPath(buildPath) } }
            ?: messages
        currentMessagesRepository.replaceMessages(
            normalized,
            fetchMessagesContext.assetsPath?.toString(),
        )
        return normalized
    }
}
