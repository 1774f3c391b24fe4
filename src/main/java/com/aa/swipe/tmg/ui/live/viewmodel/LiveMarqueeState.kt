/*
 * UI state exposed by the view model, which holds a non-empty list of marquee items to show.
 */
package com.aa.swipe.tmg.ui.live.viewmodel

sealed class LiveMarqueeState {
    class ShowMarqueeData(val items: List<MarqueeItem>) : LiveMarqueeState()
}
