package io.wondrous.sns.data.config

/**
 * Which chat message suggestions are offered.
 */
interface ChatSuggestionConfig {
    val firstMessageEnabled: Boolean

    val firstResponseEnabled: Boolean
}
