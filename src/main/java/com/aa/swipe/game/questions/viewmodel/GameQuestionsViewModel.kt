/*
 * Drives the state of a game's question screen. It fetches a game from GameRepo, turns its deck
 * prompts into numbered questions, and publishes Loading, Loaded or Failure through one LiveData.
 * Sharing logs analytics, moves to Sharing, asks ShareRepo for a link and publishes ShareApp or
 * ShareAppFailed, while dismissing or closing publishes Close. loadGame must run first, because
 * the share and close methods read the gameId it stores.
 */
package com.aa.swipe.game.questions.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.game.GameRepo
import com.aa.swipe.game.question.model.GameQuestion
import com.aa.swipe.game.questions.model.GameQuestionsState
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.model.game.Game
import com.aa.swipe.share.ShareRepo
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import analytics.events.AnalyticsEvent
import logging.Logger

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class GameQuestionsViewModel @Inject constructor(
        private val gameRepo: GameRepo,
        private val shareRepo: ShareRepo
        ) : ViewModel() {

    /**
     * Builds one question per prompt in deck order, each carrying the game, deck and rule data.
     * Numbering starts at 1, so three prompts get indexes 1, 2 and 3.
     */
    private fun createQuestions(game: Game): List<GameQuestion> {
        val questions: MutableList<GameQuestion> = mutableListOf()
        var index = 0
        game.deck.prompts.forEach {
            index++
            val gameQuestion = GameQuestion(game.gameMetaData.id, game.deck.id, it.id, index, it.text, game.gameMetaData.rules, game.gameMetaData.currentSnoozeCount)
            questions.add(gameQuestion)
        }

        return questions
    }

    /**
     * Set only by loadGame; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var gameId: String
    private val mGameQuestionsState = DefaultMutableLiveData<GameQuestionsState>(GameQuestionsState.Loading())
    val gameQuestionsState : LiveData<GameQuestionsState> = mGameQuestionsState

    fun loadGame(gameId: String) {
        this.gameId = gameId
        // Resets to Loading on every call, so a reload shows loading again before the fetch
        // returns.
        mGameQuestionsState.setValueOnMain(GameQuestionsState.Loading())
        viewModelScope.launch {
            val result = gameRepo.fetchGame(gameId)
            when {
                result.isSuccess -> {
                    // A success with null data publishes nothing, so the state stays Loading.
                    if (result.data != null) {
                        mGameQuestionsState.setValueOnMain(GameQuestionsState.Loaded(result.data, createQuestions(result.data)))
                    }
                }
                else -> mGameQuestionsState.setValueOnMain(GameQuestionsState.Failure())
            }
        }
    }

    fun onShareDismissed() {
        AnalyticsUtil.logGameEvent(AnalyticsEvent.GAME_SHARE_NEGATIVE_CTA_TAPPED, gameId)
        // Close follows the analytics event, so the event carries the current gameId.
        mGameQuestionsState.setValueOnMain(GameQuestionsState.Close())
    }

    fun onShareConfirmed() {
        AnalyticsUtil.logGameEvent(AnalyticsEvent.GAME_SHARE_POSITIVE_CTA_TAPPED, gameId)
        // Sharing is published before the link request starts, so the screen can show progress
        // while it runs.
        mGameQuestionsState.setValueOnMain(GameQuestionsState.Sharing())
        viewModelScope.launch {
            val result = shareRepo.getShareGameLink(gameId)
            when {
                result.isSuccess -> {
                    if (result.data != null) {
                        mGameQuestionsState.setValueOnMain(GameQuestionsState.ShareApp(result.data.text, result.data.url))
                        Logger.log("sharedAppLink: ${result.data.url}")
                    }else{
                        // A success without data is reported the same way as a failed request.
                        mGameQuestionsState.setValueOnMain(GameQuestionsState.ShareAppFailed("Share Link Failed", null))
                        Logger.log("sharedAppLink: success but data is null?")
                    }
                }
                else -> {
                    mGameQuestionsState.setValueOnMain(GameQuestionsState.ShareAppFailed("Share Link Failed", null))
                }
            }
        }
    }

    // Switches to the share state after a short delay.
    fun onShareState() {
        viewModelScope.launch {
            // Both intervals are 500 ms, so onFinish runs once after half a second and onTick does
            // nothing.
            object: CountDownTimer(500, 500){
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    mGameQuestionsState.setValueOnMain(GameQuestionsState.Share())
                }
            }.start()
        }
    }

    fun onCloseClicked() {
        AnalyticsUtil.logGameEvent(AnalyticsEvent.GAME_SWIPER_CLOSE_CTA_TAPPED, gameId)
        // Also logs the share-negative event and then publishes Close.
        onShareDismissed()
    }

}
