/*
 * Builds a Waiting state from a start-game result, copying only its gameId, since no other field
 * of the result is read.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.NextGameController

internal object LiveNextGuestViewModelStartGameToWaitingMapper :
        Function<NextGameController.StartGameResult, NextGuestState.Waiting> {

    override fun apply(t: NextGameController.StartGameResult): NextGuestState.Waiting =
        NextGuestState.Waiting(t.gameId)

}
