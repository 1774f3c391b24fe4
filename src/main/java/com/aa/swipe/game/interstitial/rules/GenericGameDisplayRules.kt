package com.aa.swipe.game.interstitial.rules

/** When, in the swipe deck, a game's interstitial may be shown. */
interface GenericGameDisplayRules {
    fun canShowAtSwipe(swipeCount: Long): Boolean
}
