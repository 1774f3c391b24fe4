package app.chat.messaging

import app.conversation.model.ConnectionState

/**
 * Default fallback policy: signal is never visible.
 */
open class NeverVisiblePolicy : SignalVisibilityRule {
    /**
     * False regardless of conversationId or signals, null signals included.
     */
    override fun isVisible(conversationId: String, signals: ConnectionState?): Boolean {
        return false
    }
}
