/*
 * Every case is a data-free singleton object, so the view model tells them apart by identity
 * alone.
 */
package com.aa.swipe.connections.model

import com.aa.swipe.mvi.vm.MviAction

/** User input and ad callbacks of the connections screen. */
sealed class ConnectionsAction : MviAction() {
    object LoadMoreConnections : ConnectionsAction()
    object LoadMoreConversations : ConnectionsAction()
    object SWLYPreviewClicked : ConnectionsAction()
    object NotesPreviewClicked : ConnectionsAction()
    object PriorityLikesBannerClicked : ConnectionsAction()
    object RefreshSWLYAction : ConnectionsAction()
    /**
     * The three banner ad callbacks below report an impression, a click and a failed load.
     */
    object BannerAdImpression : ConnectionsAction()
    object BannerAdClicked : ConnectionsAction()
    object BannerAdFailedToLoad : ConnectionsAction()
}
