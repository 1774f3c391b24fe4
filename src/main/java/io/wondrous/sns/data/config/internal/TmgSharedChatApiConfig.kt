/*
 * Maps a shared chat message type to its configured list of feature sources.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.SharedChatApiConfig
import io.wondrous.sns.data.experiment.StringListExperiment

internal class TmgSharedChatApiConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : SharedChatApiConfig {

    override fun sourcesForType(type: String): List<String> {
        // Only "textMessage" reads from config, and any other type, including an unknown one, gets
        // an empty list.
        return when (type) {
            "textMessage" -> TEXT_MESSAGE_SOURCES.resolveValue(config)
            else -> emptyList()
        }
    }

    companion object {
        private val TEXT_MESSAGE_SOURCES = StringListExperiment.ofList(
            "sharedChat.tmgApi.textMessage.featureSources", emptyList()
        )
    }
}
