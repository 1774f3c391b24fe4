/*
 * Exposes a nullable text as the message. toString falls back to the default object string when
 * the text is null.
 */
package io.wondrous.sns.data.model.broadcast.chat

class ModbotChatMessage(val text: String?) : ChatMessage {

    override val message: String?
        get() = text

    override fun toString(): String {
        return text ?: super.toString()
    }
}
