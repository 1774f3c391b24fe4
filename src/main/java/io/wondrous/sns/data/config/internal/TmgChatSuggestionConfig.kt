/*
 * Answers the two chat suggestion flags by fetching shared experiments from
 * TmgChatSuggestionConfigKt and checking them against the injected container each time a property
 * is read.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ChatSuggestionConfig
import io.wondrous.sns.data.config.ConfigContainer

internal class TmgChatSuggestionConfig(
        private val config: ConfigContainer = EmptyConfigContainer()
) : ChatSuggestionConfig {

    override val firstMessageEnabled: Boolean
        get() = getFirstMessageEnabled().isEnabled(config)

    override val firstResponseEnabled: Boolean
        get() = getFirstResponseEnabled().isEnabled(config)

}
