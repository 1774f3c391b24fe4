/*
 * The one user action sent to dispatchAction, which is a tap carrying the tapped item.
 */
package com.aa.swipe.tmg.ui.live.viewmodel

sealed class LiveMarqueeAction {
    class ItemTapped(val item: MarqueeItem) : LiveMarqueeAction()
}
