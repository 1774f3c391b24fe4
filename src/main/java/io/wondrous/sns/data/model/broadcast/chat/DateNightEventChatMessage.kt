/*
 * Data class that exposes its non-null text as the chat message.
 */
package io.wondrous.sns.data.model.broadcast.chat

data class DateNightEventChatMessage(val text: String) : ChatMessage {
    override val message: String
        get() = text
}
