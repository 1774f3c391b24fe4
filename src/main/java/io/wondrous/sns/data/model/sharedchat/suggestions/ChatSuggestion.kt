/*
 * Pairs an integer id with suggestion text, and equality compares both fields.
 */
package io.wondrous.sns.data.model.sharedchat.suggestions

data class ChatSuggestion(
    val id: Int,
    val text: String
)
