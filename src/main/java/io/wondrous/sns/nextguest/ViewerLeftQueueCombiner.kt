package io.wondrous.sns.nextguest

import io.reactivex.functions.BiFunction

/**
 * Drops the Unit signal and passes the given game state through unchanged.
 */
object ViewerLeftQueueCombiner : BiFunction<Unit, NextGuestState, NextGuestState> {
    override fun apply(unit: Unit, gameState: NextGuestState) = gameState
}
