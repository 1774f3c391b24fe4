package app.chat.messaging

import app.conversation.model.ConnectionState

/**
 * Default conservative policy: never shows typing.
 */
open class NeverTypingPolicy : SignalVisibilityPolicy {
    /**
     * Returns false for any conversation, including when signals is null.
     */
    override fun isVisible(conversationId: String, signals: ConnectionState?): Boolean {
        return false
    }
}
