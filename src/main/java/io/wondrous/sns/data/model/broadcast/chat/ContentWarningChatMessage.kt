/*
 * Plain class that exposes a nullable warning as its message. toString returns the warning, or the
 * default object string when it is null.
 */
package io.wondrous.sns.data.model.broadcast.chat

class ContentWarningChatMessage(val warning: String?) : ChatMessage {

    override val message: String?
        get() = warning

    override fun toString(): String {
        return warning ?: super.toString()
    }
}
