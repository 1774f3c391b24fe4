/*
 * Sends a user's answer to a game prompt in the background: the event origin is serialized to JSON
 * with Moshi, passed with the ids and chosen option to the game repository, and the outcome is
 * only logged.
 */
package com.aa.swipe.game.question.interactor

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.game.GameRepo
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.game.GamePromptOption
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import logging.Logger

class AnswerQuestion(
    private val gameRepo: GameRepo,
    private val moshi: Moshi,
    private val scopeManager: CoroutineScopeManager
) {
    fun answer(
        eventOrigin: EventOrigin,
        gameId: String,
        deckId: String,
        promptId: String,
        response: GamePromptOption
    ) {
        // Fire-and-forget: answer returns before the update runs, so callers never see its result.
        scopeManager.io.launch {
            val origin = moshi.adapter(EventOrigin::class.java).toJson(eventOrigin)
            val result = gameRepo.updateUserGameResponse(origin, gameId, deckId, promptId, response)
            Logger.log(
                if (result.isSuccess) "Answered $promptId Successfully"
                else "Answering $promptId Failed"
            )
        }
    }
}
