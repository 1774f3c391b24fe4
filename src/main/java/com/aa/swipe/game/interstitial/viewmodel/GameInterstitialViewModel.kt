/*
 * Drives a game interstitial screen. init fetches the game and picks a screen state from the
 * interstitial type, then each button handler logs an analytics event and either snoozes and
 * closes or opts the user in. Screen state and one-shot commands go out through two separate
 * LiveData streams. Handlers read the lateinit game and interstitialType, so they need init to
 * have fetched the game successfully first.
 */
package com.aa.swipe.game.interstitial.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.game.GameRepo
import com.aa.swipe.game.interstitial.model.GameInterstitialCommand
import com.aa.swipe.game.interstitial.model.GameInterstitialState
import com.aa.swipe.game.interstitial.rules.GameInterstitialType
import com.aa.swipe.game.questions.interactor.SnoozeGame
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.game.Game
import com.aa.swipe.model.game.GameParticipationAction
import com.aa.swipe.model.game.KnownGameRules
import com.aa.swipe.model.game.getRuleValue
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.setValueOnMain
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import analytics.events.AnalyticsEvent

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class GameInterstitialViewModel @Inject constructor(
    private val snoozeGame: SnoozeGame,
    private val gameRepo: GameRepo,
    private val moshi: Moshi
) : ViewModel() {

    /**
     * Assigned only after a successful fetch, so any handler called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var game: Game
    private lateinit var interstitialType: GameInterstitialType

    private val mGameInterstitialState: DefaultMutableLiveData<GameInterstitialState> =
        DefaultMutableLiveData(GameInterstitialState.Loading())
    val gameInterstitialState: LiveData<GameInterstitialState> = mGameInterstitialState

    private val mGameCommand: DefaultMutableLiveData<GameInterstitialCommand> =
        DefaultMutableLiveData(GameInterstitialCommand.Default())
    val gameCommand: LiveData<GameInterstitialCommand> = mGameCommand

    /**
     * Built once and shared by the JSON origin in onPlayClicked and every snooze request.
     */
    private val eventOrigin: EventOrigin by lazy {
        EventOrigin(
            origin = SourceOrigin.GAME.value,
            event = SourceEvent.GAME_INTERSTITIAL.value
        )
    }

    /**
     * A failed or empty fetch, or a type other than the three handled, emits ShowFailure and
     * leaves the state at its initial Loading value.
     */
    fun init(gameId: String, interstitialType: GameInterstitialType) {
        viewModelScope.launch {
            val gameResult = gameRepo.fetchGame(gameId)
            if (gameResult.isSuccess && gameResult.data != null) {
                game = gameResult.data!!
                this@GameInterstitialViewModel.interstitialType = interstitialType
                when (interstitialType) {
                    GameInterstitialType.IntroInterstitial ->
                        mGameInterstitialState.setValueOnMain(GameInterstitialState.Intro())
                    GameInterstitialType.ReminderInterstitial ->
                        mGameInterstitialState.setValueOnMain(GameInterstitialState.Reminder())
                    GameInterstitialType.NewContentInterstitial ->
                        mGameInterstitialState.setValueOnMain(GameInterstitialState.NewContent())
                    else ->
                        mGameCommand.setValueOnMain(GameInterstitialCommand.ShowFailure())
                }
            } else {
                mGameCommand.setValueOnMain(GameInterstitialCommand.ShowFailure())
            }
        }
    }

    fun onCloseClicked() {
        AnalyticsUtil.logGameEvent(
            AnalyticsEvent.GAME_INTERSTITIAL_CLOSE_CTA_TAPPED,
            game.gameMetaData.id,
            interstitialType.name
        )
        // Closing always uses the short snooze duration, whatever the interstitial type.
        val snoozeValue = game.gameMetaData.getRuleValue(KnownGameRules.ShortSnoozeSeconds)
        snooze(snoozeValue)
        close()
    }

    fun onPlayClicked() {
        AnalyticsUtil.logGameEvent(
            AnalyticsEvent.GAME_INTERSTITIAL_POSTIVE_CTA_TAPPED,
            game.gameMetaData.id,
            interstitialType.name
        )
        // Captured before switching to Loading so a failed opt-in can put the screen back as it
        // was.
        val previousState = mGameInterstitialState.value
        // Send loading state
        mGameInterstitialState.setValueOnMain(GameInterstitialState.Loading())
        viewModelScope.launch {
            // The participation request takes the origin as a JSON string, not as an object.
            val originString = moshi
                .adapter(EventOrigin::class.java)
                .toJson(eventOrigin)
            val gameParticipationResult = gameRepo
                .sendGameParticipationStatus(
                    originString,
                    game.gameMetaData.id,
                    GameParticipationAction.OptIn,
                    game.deck.id,
                    null
                )
            if (gameParticipationResult.isSuccess) {
                // On success the state stays Loading; the Play command carries the game to whoever
                // observes it.
                mGameCommand.setValueOnMain(GameInterstitialCommand.Play(game))
            } else {
                // Return to previous state and show failure dialog
                mGameInterstitialState.setValueOnMain(previousState)
                mGameCommand.setValueOnMain(GameInterstitialCommand.ShowFailure())
            }
        }
    }

    fun onNegativeClicked() {
        AnalyticsUtil.logGameEvent(
            AnalyticsEvent.GAME_INTERSTITIAL_NEGATIVE_CTA_TAPPED,
            game.gameMetaData.id,
            interstitialType.name
        )
        // With a null state nothing happens at all, so there is no snooze and no close.
        val state = gameInterstitialState.value
        state?.let { gameState ->
            val snoozeValueKey: KnownGameRules = if (interstitialType == GameInterstitialType.IntroInterstitial) {
                KnownGameRules.IntroSnoozeSeconds
            } else if (gameState.titleRes() == R.string.games_try_me_next_round) {
                KnownGameRules.LongSnoozeSeconds
            } else {
                KnownGameRules.ShortSnoozeSeconds
            }
            val snoozeValue = game.gameMetaData.getRuleValue(snoozeValueKey)
            snooze(snoozeValue)
            close()
        }
    }

    /**
     * Both snoozing handlers call snooze before close, so once the threshold is reached this check
     * keeps the screen open for the opt-out dialog.
     */
    fun close() {
        // do not close while the opt-out confirmation dialog is being shown
        if (gameCommand.value !is GameInterstitialCommand.ShowOptOut) {
            mGameCommand.setValueOnMain(GameInterstitialCommand.Close())
        }
    }

    fun snooze(snoozeValue: String) {
        // The rule value is a string, so a non-numeric threshold throws NumberFormatException
        // here.
        val snoozeThreshold = game.gameMetaData.getRuleValue(KnownGameRules.SnoozeThreshold).toInt()
        // Adds one to count the snooze being requested now; this method never stores the count.
        // With a threshold of 3, a stored count of 2 gives 3 and shows the opt-out instead, while
        // a count of 1 gives 2 and snoozes.
        val currentSnoozeCount = game.gameMetaData.currentSnoozeCount + 1
        if (currentSnoozeCount >= snoozeThreshold) {
            mGameCommand.setValueOnMain(GameInterstitialCommand.ShowOptOut(game))
        } else {
            snoozeGame.snooze(
                eventOrigin = eventOrigin,
                gameId = game.gameMetaData.id,
                deckId = game.deck!!.id,
                snoozeLength = GameParticipationAction.Snooze,
                snoozeDuration = snoozeValue
            )
        }
    }
}
