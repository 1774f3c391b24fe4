/*
 * Contract for the conversation screen's ad slots and tooltip: publishes MessagesAdSlotsState and
 * receives conversation lifecycle events and connection signals.
 */
package app.messages3

import app.conversation.model.ConnectionState
import kotlinx.coroutines.flow.StateFlow

interface MessagesViewModel {

    val state: StateFlow<MessagesAdSlotsState>

    fun refreshAdSlots()

    fun onConversationClosed(conversationId: String)

    fun onScreenResumed()

    fun trackConversationViewed(conversationId: String)

    fun loadConversationAds(conversationId: String)

    fun openConversation(conversationId: String)

    /**
     * Accepts null when no connection state is known.
     */
    fun updateSignals(signals: ConnectionState?)

    fun dismissTooltip()

    fun showTooltip()
}
