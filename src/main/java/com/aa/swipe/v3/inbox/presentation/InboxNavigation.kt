/*
 * Defines the closed set of one-shot MviCommand navigation targets the inbox can request: a
 * conversation with its connection data, discover, or elite upsell.
 */
package com.aa.swipe.v3.inbox.presentation

import com.aa.swipe.mvi.vm.MviCommand

sealed class InboxNavigation : MviCommand() {

    data class NavigateToConversation(
        val data: InboxConnectionModel,
        val isBodeMessagingEnabled: Boolean,
        val currentUserAvatarUrl: String = ""
    ) : InboxNavigation()

    data object NavigateToDiscover : InboxNavigation()

    data object NavigateToEliteUpsell : InboxNavigation()
}
