package io.wondrous.sns.data.model.sharedchat.suggestions

/** Which message of a conversation the suggestions are for (no file held it; written from its uses). */
enum class ChatSuggestionType {
    FIRST_MESSAGE,
    FIRST_RESPONSE
}
