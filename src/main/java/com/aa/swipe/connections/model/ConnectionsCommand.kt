/*
 * Commands cover navigation (carrying the SourceEvent that triggered a rate card), pages appended
 * to the two adapters, and UI switches such as dropping a list's scroll listener.
 */
package com.aa.swipe.connections.model

import com.aa.swipe.connections.ConversationAdapterItem
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.rate_card.SourceEvent

/** One-off effects of the connections screen. */
sealed class ConnectionsCommand : MviCommand() {
    object GoToSwly : ConnectionsCommand()
    class ShowEliteCard(val sourceEvent: SourceEvent) : ConnectionsCommand()
    class ShowPlatinumRateCard(val sourceEvent: SourceEvent) : ConnectionsCommand()
    /**
     * Connections come as raw Connection values, while conversations arrive already wrapped as
     * ConversationAdapterItem rows with their view types.
     */
    class AddMoreConnectionsToAdapter(val connections: List<Connection>) : ConnectionsCommand()
    class AddMoreConversationsToAdapter(val conversations: List<ConversationAdapterItem>) : ConnectionsCommand()
    object LoadLiveStreamingCarousel : ConnectionsCommand()
    object RemoveConnectionsScrollListener : ConnectionsCommand()
    object RemoveConversationsScrollListener : ConnectionsCommand()
    object ShowAdBanner : ConnectionsCommand()
}
