/*
 * Turns the user's choice on a game question into either an answer or a snooze request, and
 * publishes each step as a GameQuestionState through LiveData. The select methods publish a
 * button-tap state, then pass that state's decision data to submitDecision. submitDecision sets
 * isSentToApi and sends snooze decisions to snoozeQuestion and every other decision to
 * sendDecision. Both of those publish DecisionSent after handing off the request. The title and
 * progress text are worked out on each read from the current question and the fixed question
 * count.
 */
package com.aa.swipe.game.question.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.game.question.adapter.GameDecisionData
import com.aa.swipe.game.question.interactor.AnswerQuestion
import com.aa.swipe.game.question.model.GameQuestion
import com.aa.swipe.game.question.model.GameQuestionState
import com.aa.swipe.game.question.model.findRuleValue
import com.aa.swipe.game.questions.interactor.SnoozeGame
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.game.GameParticipationAction
import com.aa.swipe.model.game.GamePromptOption
import com.aa.swipe.model.game.KnownGameRules
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.swipe.Decision
import com.aa.swipe.util.setValueOnMain
import com.aa.swipe.R

class GameQuestionViewModel(
    private val resources: Resources,
    gameQuestion: GameQuestion,
    private val gameQuestionCount: Int,
    private val snoozeGame: SnoozeGame,
    private val answerQuestion: AnswerQuestion

) : ViewModel() {

    /**
     * Starts as Default until a select method or submitDecision replaces it.
     */
    private val mGameQuestionState =
        DefaultMutableLiveData<GameQuestionState>(GameQuestionState.Default())
    val gameQuestionState: LiveData<GameQuestionState> = mGameQuestionState

    var gameQuestion = gameQuestion
        private set

    val questionTitle: String
        get() = "$questionLabel ${gameQuestion.questionOrder}"
    val progressText: String
        get() = " / $gameQuestionCount"


    /**
     * Read once when the view model is built; questionTitle adds the question order after it on
     * every read, so a question with order 3 shows this label followed by " 3".
     */
    private val questionLabel = resources.getString(R.string.games_question_label)
    /**
     * Set to true at the start of submitDecision, before any request is launched, and never set
     * back to false in this class.
     */
    var isSentToApi = false
        private set

    fun sendDecision(decisionData: GameDecisionData, isSwipe: Boolean) {


        // Only YES and NO map to their own options; any other decision becomes Skip, including
        // snooze decisions if this method is called directly.
        val gamePromptOption = when (decisionData.decision) {
            Decision.YES -> GamePromptOption.Yes
            Decision.NO -> GamePromptOption.No
            else -> GamePromptOption.Skip
        }

        // The origin event records whether the answer came from a swipe or from a button tap.
        val origin = if (isSwipe) {
            EventOrigin(SourceOrigin.GAME.value, SourceEvent.SWIPE_GAME.value)
        } else {
            EventOrigin(SourceOrigin.GAME.value, SourceEvent.BUTTON_CLICK_GAME.value)
        }
        answerQuestion.answer(
            origin,
            gameQuestion.gameId,
            gameQuestion.deckId,
            gameQuestion.questionId,
            gamePromptOption
        )

        mGameQuestionState.setValueOnMain(
            GameQuestionState.DecisionSent(decisionData)
        )
    }

    fun snoozeQuestion(decisionData: GameDecisionData) {

        // Only LONG_SNOOZE uses the long rule; SHORT_SNOOZE and any other decision fall back to
        // the short rule. The value may be null, and it is passed on unchanged.
        val snoozeDuration: String? = when (decisionData.decision) {
            Decision.LONG_SNOOZE -> gameQuestion.findRuleValue(KnownGameRules.LongSnoozeSeconds)
            else -> gameQuestion.findRuleValue(KnownGameRules.ShortSnoozeSeconds)
        }

        val origin = EventOrigin(SourceOrigin.GAME.value, SourceEvent.GAME_QUESTIONS.value)

        snoozeGame.snooze(
            origin,
            gameQuestion.gameId,
            gameQuestion.deckId,
            GameParticipationAction.Snooze,
            snoozeDuration
        )
        mGameQuestionState.setValueOnMain(
            GameQuestionState.DecisionSent(decisionData)
        )
    }

    fun selectNo() {
        val state = GameQuestionState.No(gameQuestion.questionId)
        mGameQuestionState.setValueOnMain(state)
        // When the state carries no decision data, only the state is published and nothing is
        // submitted.
        state.decisionData?.let {
            submitDecision(it, false)
        }
    }

    fun selectSkip() {
        val state = GameQuestionState.Skip(gameQuestion.questionId)
        mGameQuestionState.setValueOnMain(state)
        state.decisionData?.let {
            submitDecision(it, false)
        }
    }

    fun selectYes() {
        val state = GameQuestionState.Yes(gameQuestion.questionId)
        mGameQuestionState.setValueOnMain(
            state
        )
        state.decisionData?.let {
            submitDecision(it, false)
        }
    }

    /**
     * isSwipe defaults to true, so swipe callers can leave it out, while the three select methods
     * pass false.
     */
    fun submitDecision(decisionData: GameDecisionData, isSwipe: Boolean = true) {
        isSentToApi = true
        // Both snooze lengths return early, so they never reach sendDecision and are never
        // recorded as an answer.
        if (decisionData.decision == Decision.SHORT_SNOOZE ||
            decisionData.decision == Decision.LONG_SNOOZE
        ) {
            snoozeQuestion(decisionData)
            return
        }
        sendDecision(decisionData, isSwipe)
    }
}
