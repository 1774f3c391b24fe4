/*
 * Supplies a visibility policy that shows every conversation.
 */
package app.chat.filter

import app.chat.messaging.SignalVisibilityPolicy
import app.conversation.model.ConnectionState

/**
 * [SignalVisibilityPolicy] that accepts every conversation.
 */
class AllowAllConversations : SignalVisibilityPolicy {
  /**
   * Null signals still yields true.
   */
  override fun isVisible(conversationId: String, signals: ConnectionState?): Boolean = true
}
