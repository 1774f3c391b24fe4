package io.wondrous.sns.data.model

/**
 * How a chat message is highlighted in the broadcast chat; messages start with no highlight.
 */
enum class ChatHighlightType {
    NONE
}
