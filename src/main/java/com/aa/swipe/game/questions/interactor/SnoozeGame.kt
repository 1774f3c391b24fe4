/*
 * Sends a snooze request for a game without blocking the caller. It launches on the io scope,
 * serializes the origin to JSON, and passes it to the repo. The call returns at once, and the
 * result is only logged.
 */
package com.aa.swipe.game.questions.interactor

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.game.GameRepo
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.game.GameParticipationAction
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import logging.Logger

class SnoozeGame(
    private val gameRepo: GameRepo, private val moshi: Moshi,
    private val swipeCoroutineScopeManager: CoroutineScopeManager
) {


    fun snooze(
        eventOrigin: EventOrigin, gameId: String, deckId: String,
        snoozeLength: GameParticipationAction, snoozeDuration: String?
    ) {

        swipeCoroutineScopeManager.io.launch {
            // The origin goes to the repo as a JSON string, not as an object.
            val originString = moshi.adapter(EventOrigin::class.java).toJson(eventOrigin)

            val result = gameRepo.sendGameParticipationStatus(
                originString, gameId, snoozeLength, deckId,
                snoozeDuration
            )
            // A failed request is only logged here; the caller gets no result and there is no
            // retry.
            Logger.debug(if (result.isSuccess) "Game Snoozing Successful" else "Game Snoozing Failed")
        }

    }

}
