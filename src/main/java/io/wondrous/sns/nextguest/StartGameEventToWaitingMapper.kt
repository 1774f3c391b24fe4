/*
 * Builds a Waiting state from the game id in the started message's game data. Every other field of
 * the message is dropped.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestStartedMessage

object StartGameEventToWaitingMapper : Function<NextGuestStartedMessage, NextGuestState.Waiting> {
    override fun apply(nextGuestStartedMessage: NextGuestStartedMessage) =
        NextGuestState.Waiting(nextGuestStartedMessage.gameData.gameId)
}
