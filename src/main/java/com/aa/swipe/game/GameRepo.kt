/*
 * Wraps each game endpoint of SwipeApi in a suspend method that returns a RetrofitResult from the
 * inherited getResult helper. There are three reads (the game list, one game, a user's responses)
 * and two writes that build a request body inside the block before calling the API. No state is
 * kept between calls.
 */
package com.aa.swipe.game

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.model.game.Game
import com.aa.swipe.model.game.GameMetaData
import com.aa.swipe.model.game.GameParticipationAction
import com.aa.swipe.model.game.GamePromptOption
import com.aa.swipe.model.game.GameUserResponses
import com.aa.swipe.model.game.UpdateGameParticipationRequest
import com.aa.swipe.model.game.UpdateGameResponseRequest
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

/**
 * swipeApi is handed to RetrofitService and also kept as a public property, so the lambdas below
 * call it directly.
 */
class GameRepo constructor(
    val swipeApi: SwipeApi) : RetrofitService<SwipeApi>(swipeApi) {

    suspend fun fetchGames(): RetrofitResult<List<GameMetaData>> {
        return getResult {
            swipeApi.getGames()
        }
    }

    suspend fun fetchGame(gameId: String): RetrofitResult<Game> {
        return getResult {
            swipeApi.getGame(gameId)
        }
    }

    suspend fun getGameResponses(gameId: String): RetrofitResult<GameUserResponses> {
        return getResult {
            swipeApi.getGameResponses(gameId)
        }
    }

    suspend fun sendGameParticipationStatus(
        eventOrigin: String,
        gameId: String,
        action: GameParticipationAction,
        deckId: String,
        snoozeDuration: String?
    ): RetrofitResult<Void> {
        // Writes use getResult(true), while reads use getResult. The body is Void, so callers
        // only learn whether the call succeeded.
        return getResult(true) {
            // The body is built inside the getResult block, so building and sending run together;
            // snoozeDuration may be null and goes in as given.
            val request = UpdateGameParticipationRequest(action, deckId, snoozeDuration)
            swipeApi.sendGameParticipationStatus(eventOrigin, gameId, request)
        }
    }

    suspend fun updateUserGameResponse(
        eventOrigin: String,
        gameId: String,
        deckId: String,
        promptId: String,
        response: GamePromptOption
    ): RetrofitResult<Void> {
        return getResult(true) {
            // deckId, promptId and response share one body, while eventOrigin and gameId are
            // separate arguments.
            val request = UpdateGameResponseRequest(deckId, promptId, response)
            swipeApi.updateUserGameResponse(eventOrigin, gameId, request)
        }
    }
}
