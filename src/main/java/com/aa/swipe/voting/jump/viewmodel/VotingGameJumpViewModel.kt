/*
 * Loads a game for the jump page and turns user taps into analytics events and navigation
 * commands. The activity calls initialize with the game ID and learn-more URL, which launches a
 * fetch in the view model scope. On success the game is stored and a GameLoaded state with the
 * game button visibility is published; on failure the view model logs and sends Close. The game,
 * ID and URL are lateinit fields filled by initialize and the fetch, so the tap actions depend on
 * those having run first.
 */
package com.aa.swipe.voting.jump.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import com.aa.swipe.game.GameRepo
import com.aa.swipe.model.game.Game
import com.aa.swipe.model.game.GameParticipationStatus
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.voting.jump.model.VotingGameJumpAction
import com.aa.swipe.voting.jump.model.VotingGameJumpCommand
import com.aa.swipe.voting.jump.model.VotingGameJumpState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import logging.Logger

@HiltViewModel
class VotingGameJumpViewModel @Inject constructor(
    val gameRepo: GameRepo,
    val eventTrackingManager: EventTrackingManager
): MviViewModel<VotingGameJumpState>(VotingGameJumpState.Loading) {
    /**
     * Set only by a successful fetch, and TapAnswerGame reads it, so that action has to come after
     * the game has loaded.
     */
    private lateinit var game: Game
    /**
     * Set by initialize; the tap handlers read it for the analytics parameter.
     */
    private lateinit var gameId: String
    /**
     * Set by initialize and passed unchanged into the learn-more command.
     */
    private lateinit var learnMoreUrl: String

    /**
     * Close passes straight through as a command, while each tap logs an event carrying the game
     * ID before it dispatches its navigation command.
     */
    override suspend fun handleAction(action: MviAction)  {
        when(action) {
            is VotingGameJumpAction.Close -> dispatchCommand(VotingGameJumpCommand.Close)
            is VotingGameJumpAction.TapAnswerGame -> {
                // The event carries a single parameter, mapping the GAME_ID key to the current
                // game ID.
                val bundle = HashMap<String, String>()
                bundle[GAME_ID] = gameId
                eventTrackingManager.trackEvent(
                    AnalyticsEventBuilder()
                        .setEvent(
                            AnalyticsEvent.GAME_START_CLICKED
                        )
                        .setParams(bundle)
                        .build()
                )

                dispatchCommand(VotingGameJumpCommand.GoToGameQuestions(game))

            }
            is VotingGameJumpAction.TapLearnMore -> {
                // Same parameter shape as the answer-game event; only the event type differs.
                val bundle = HashMap<String, String>()
                bundle[GAME_ID] = gameId
                eventTrackingManager.trackEvent(
                    AnalyticsEventBuilder()
                        .setEvent(
                            AnalyticsEvent.GAME_WEB_VIEW_CLICKED
                        )
                        .setParams(bundle)
                        .build()
                )
                dispatchCommand(VotingGameJumpCommand.GoToLearnMore(learnMoreUrl))
            }
        }
    }

    /**
     * Both fields are assigned synchronously before the fetch starts, so they are already set when
     * the fetch finishes or a tap arrives.
     */
    fun initialize(gameId: String, learnMoreUrl: String) {
        this.learnMoreUrl = learnMoreUrl
        this.gameId = gameId
        fetchGame(gameId)
    }

    private fun fetchGame(gameId: String) {
        viewModelScope.launch {
            val result = gameRepo.fetchGame(gameId)
            // A successful result with null data counts as a failure, so the page closes instead
            // of keeping no game.
            if (result.isSuccess && result.data != null)  {
                this@VotingGameJumpViewModel.game = result.data
                publishGameState()
            } else {
                Logger.log("Failed to get game, closing jump page.")
                dispatchCommand(VotingGameJumpCommand.Close)
            }
        }
    }

    // The game button is shown only when there are prompts and the user has not opted out
    private fun publishGameState() {
        // For example, a deck with three prompts and a status other than OptOut gives VISIBLE,
        // while an empty deck gives GONE whatever the status. Either way the state moves from
        // Loading to GameLoaded.
        if (game.deck.prompts.isNotEmpty() && game.gameMetaData.status != GameParticipationStatus.OptOut) {
            updateState(VotingGameJumpState.GameLoaded(
                View.VISIBLE
            ))
        } else {
            updateState(VotingGameJumpState.GameLoaded(
                View.GONE
            ))
        }
    }

    companion object {
        /**
         * Key for the game ID in the analytics parameters of both tap events.
         */
        const val GAME_ID = "gameId"
    }
}
