package com.aa.swipe.swipe

/**
 * Gives the four SwipeableAd.Listener callbacks empty bodies, so an open subclass overrides only
 * the events it needs.
 */
open class DefaultSwipeableAdListener : SwipeableAd.Listener {
    override fun decisionMade(swipeableAd: SwipeableAd, decision: Decision) {
    }

    override fun adClicked(swipeableAd: SwipeableAd) {
    }

    override fun initiateDecision(decision: Decision) {
    }

    override fun adNowVisible(swipeableAd: SwipeableAd) {
    }
}
