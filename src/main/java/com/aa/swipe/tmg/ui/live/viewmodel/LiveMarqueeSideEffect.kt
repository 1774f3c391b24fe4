/*
 * One-shot events that the view model posts for the view to act on.
 */
package com.aa.swipe.tmg.ui.live.viewmodel

sealed class LiveMarqueeSideEffect {
    /**
     * Posted straight after each real effect so that the effect is cleared.
     */
    object Empty : LiveMarqueeSideEffect()
    class OpenLiveStream(val item: MarqueeItem) : LiveMarqueeSideEffect()
    object RemoveLiveMarquee : LiveMarqueeSideEffect()
    class OpenLiveStreamTermsOfService(val item: MarqueeItem) : LiveMarqueeSideEffect()
}
