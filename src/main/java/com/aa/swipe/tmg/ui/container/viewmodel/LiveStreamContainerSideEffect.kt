/*
 * One-off navigation events, emitted through a shared flow rather than held as state.
 */
package com.aa.swipe.tmg.ui.container.viewmodel

sealed class LiveStreamContainerSideEffect {
    /**
     * Sent when either id is non-null.
     */
    class NavigateToBroadcasterStream(val broadcastId: String?, val broadcasterId: String?, val source: String?) :
        LiveStreamContainerSideEffect()
    object CloseScreen : LiveStreamContainerSideEffect()
}
