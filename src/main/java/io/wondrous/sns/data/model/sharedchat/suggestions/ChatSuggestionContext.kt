package io.wondrous.sns.data.model.sharedchat.suggestions

/** Where chat suggestions are asked for (no file held it; written from its uses). */
enum class ChatSuggestionContext {
    CHAT,
    MATCH,
    PROFILE
}
