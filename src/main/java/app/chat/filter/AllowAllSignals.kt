/*
 * Supplies a visibility rule that accepts every signal.
 */
package app.chat.filter

import app.chat.messaging.SignalVisibilityRule
import app.conversation.model.ConnectionState

/**
 * [SignalVisibilityRule] that accepts every signal.
 */
class AllowAllSignals : SignalVisibilityRule {
  /**
   * Ignores conversationId and signals, even null.
   */
  override fun isVisible(conversationId: String, signals: ConnectionState?): Boolean = true
}
