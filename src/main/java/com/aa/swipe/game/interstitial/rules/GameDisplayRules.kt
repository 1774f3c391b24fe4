package com.aa.swipe.game.interstitial.rules

/** Each game's interstitial is offered every [swipeInterval] swipes of the deck. */
enum class GameDisplayRules(private val swipeInterval: Long) : GenericGameDisplayRules {
    TRAGOS(10),
    VOTO_LATINO(5),
    BLK_ELECTION_CENTER(5);

    override fun canShowAtSwipe(swipeCount: Long): Boolean =
        swipeCount > 0 && swipeCount % swipeInterval == 0L
}
