/*
 * Drives the interstitial's content and its three buttons. initialize stores the game id and
 * optional URL. With a URL it shows confirm copy at once; otherwise it fetches the game and shows
 * share copy, or closes the screen if the fetch fails. handleAction routes actions: "no thanks"
 * and close record a snooze using a long or short duration rule and then close. Continue tracks an
 * analytics event and navigates to the web page when a URL was given, or else to the game's
 * questions. The url and game fields set during loading decide which path each later action takes.
 */
package com.aa.swipe.voting.interstitial.viewmodel

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.game.GameRepo
import com.aa.swipe.game.questions.interactor.SnoozeGame
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.game.Game
import com.aa.swipe.model.game.GameParticipationAction
import com.aa.swipe.model.game.KnownGameRules
import com.aa.swipe.model.game.getRuleValue
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.voting.interstitial.model.VotingGameInterstitialAction
import com.aa.swipe.voting.interstitial.model.VotingGameInterstitialCommand
import com.aa.swipe.voting.interstitial.model.VotingGameInterstitialState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import com.aa.swipe.analytics.domain.EventTrackingManager

/**
 * ViewModel for the voting game interstitial
 */
@HiltViewModel
class VotingGameInterstitialViewModel @Inject constructor(
    val gameRepo: GameRepo,
    val snoozeGame: SnoozeGame,
    val eventTrackingManager: EventTrackingManager,
    val resources: Resources
) : MviViewModel<VotingGameInterstitialState>(VotingGameInterstitialState.Loading) {

    /**
     * Set only by initialize, and reading it before that throws; handleContinue's URL path reads
     * it.
     */
    private lateinit var gameId: String
    /**
     * Stays null in the URL path and after a failed fetch, so recordSnooze and the questions path
     * then do nothing.
     */
    private var game: Game? = null
    private var url: String? = null

    companion object {
        const val CTA_SOURCE = "ctaSource"
        const val GAME_ID = "gameId"

        const val CLOSE_BUTTON = "CloseButton"
        const val NEGATIVE_CTA = "NegativeCTA"
    }

    /**
     * Both dismiss actions close even when no game is loaded; recordSnooze simply skips in that
     * case.
     */
    override suspend fun handleAction(action: MviAction) {
        if (action is VotingGameInterstitialAction.NoThanksAction) {
            recordSnooze(action, KnownGameRules.LongSnoozeSeconds)
            dispatchCommand(VotingGameInterstitialCommand.CloseCommand)
        } else if (action is VotingGameInterstitialAction.CloseAction) {
            recordSnooze(action, KnownGameRules.ShortSnoozeSeconds)
            dispatchCommand(VotingGameInterstitialCommand.CloseCommand)
        } else if (action is VotingGameInterstitialAction.ContinueAction) {
            handleContinue()
        }
    }

    fun initialize(gameId: String, url: String?) {
        this.gameId = gameId
        this.url = url
        loadContent(gameId, url)
    }

    /**
     * A non-null URL skips the game fetch entirely, so game stays null and dismissing never
     * snoozes.
     */
    fun loadContent(gameId: String, url: String?) {
        if (url != null) {
            val title = resources.getString(R.string.voting_game_confirm_title)
            val description = resources.getString(R.string.voting_game_confirm_description)
            val continueButton = resources.getString(R.string.learn_more_cta_text)
            updateState(
                VotingGameInterstitialState.InterstitialLoaded(
                    title,
                    description,
                    continueButton
                )
            )
        } else {
            fetchGame(gameId)
        }
    }

    fun fetchGame(gameId: String) {
        // Runs on viewModelScope, so the fetch is cancelled if the view model is cleared, and the
        // state stays Loading until it returns.
        viewModelScope.launch {
            val result = gameRepo.fetchGame(gameId = gameId)
            // Requires both success and non-null data; anything else logs and closes rather than
            // leaving the screen in Loading.
            if (result.isSuccess && result.data != null) {
                game = result.data
                val title = resources.getString(R.string.voting_game_interstitial_title)
                val description = resources.getString(R.string.voting_game_interstitial_description)
                val continueButton = resources.getString(R.string.voting_game_interstitial_share)
                updateState(
                    VotingGameInterstitialState.InterstitialLoaded(
                        title,
                        description,
                        continueButton
                    )
                )
            } else {
                Logger.log("Failed to get game, closing interstitial.")
                dispatchCommand(VotingGameInterstitialCommand.CloseCommand)
            }
        }
    }

    /**
     * The URL takes priority: when url is set the web path runs and returns early, so the game
     * branch is reached only without a URL. With neither set, nothing is dispatched.
     */
    suspend fun handleContinue() {
        url?.let {
            eventTrackingManager.trackEvent(
                event = AnalyticsEventBuilder()
                    .setEvent(AnalyticsEvent.GAME_WEB_VIEW_CLICKED)
                    .setParams(
                        hashMapOf(
                            GAME_ID to gameId
                        )
                    )
                    .build()
            )
            dispatchCommand(VotingGameInterstitialCommand.GoToWebView(it))
            return
        }
        game?.let {
            eventTrackingManager.trackEvent(
                event = AnalyticsEventBuilder()
                    .setEvent(AnalyticsEvent.GAME_START_CLICKED)
                    .setParams(
                        hashMapOf(
                            GAME_ID to it.gameMetaData.id
                        )
                    )
                    .build()
            )
            dispatchCommand(VotingGameInterstitialCommand.GoToGameQuestions(it))
        }
    }

    fun recordSnooze(
        action: VotingGameInterstitialAction,
        snoozeRules: KnownGameRules
    ) {
        // Example: with a SnoozeThreshold rule of 3 and currentSnoozeCount 3, the user is opted
        // out with no duration. At count 2 the click is tracked and the game is snoozed for the
        // duration from the rule passed in (long for no thanks, short for close).
        game?.let { game ->
            val snoozeThreshold =
                game.gameMetaData.getRuleValue(KnownGameRules.SnoozeThreshold).toInt()
            // The opt-out path does not call trackSnoozeClick, so only regular snoozes send
            // GAME_SNOOZE_CLICKED.
            if (game.gameMetaData.currentSnoozeCount >= snoozeThreshold) {
                snoozeGame.snooze(
                    EventOrigin(
                        SourceOrigin.GAME.value,
                        SourceEvent.GAME_OPT_OUT.value
                    ),
                    gameId = game.gameMetaData.id,
                    deckId = game.deck.id,
                    snoozeLength = GameParticipationAction.OptOut,
                    snoozeDuration = null
                )
            } else {
                trackSnoozeClick(game.gameMetaData.id, action)
                snoozeGame.snooze(
                    EventOrigin(
                        SourceOrigin.GAME.value,
                        SourceEvent.GAME_INTERSTITIAL.value
                    ),
                    gameId = game.gameMetaData.id,
                    deckId = game.deck.id,
                    snoozeLength = GameParticipationAction.Snooze,
                    snoozeDuration = game.gameMetaData.getRuleValue(snoozeRules)
                )
            }
        }
    }

    /**
     * ctaSource distinguishes the two dismiss buttons; any other action sends only gameId.
     */
    fun trackSnoozeClick(gameId: String, action: VotingGameInterstitialAction) {
        val params = hashMapOf<String, String>()
        params[GAME_ID] = gameId
        when (action) {
            is VotingGameInterstitialAction.NoThanksAction -> {
                params[CTA_SOURCE] = NEGATIVE_CTA
            }
            is VotingGameInterstitialAction.CloseAction -> {
                params[CTA_SOURCE] = CLOSE_BUTTON
            }
            else -> {}
        }
        eventTrackingManager.trackEvent(
            event = AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.GAME_SNOOZE_CLICKED)
                .setParams(
                    params = params
                )
                .build()
        )
    }
}
