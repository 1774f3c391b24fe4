/*
 * Fits a game question to the swipe pager's Swipeable contract. bindQuestion must run first. It
 * stores the listener, puts a new GameQuestionViewModel on the pooled binding, observes that view
 * model's state and tags the view. Decisions flow into the view model through submitDecision.
 * State changes come back through the observer and go out to the listener. destroy removes the
 * observer, checks the binding back into the pool when there is one, and clears the binding and
 * listener.
 */
package com.aa.swipe.game.question.adapter

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.game.question.interactor.AnswerQuestion
import com.aa.swipe.game.question.model.GameQuestion
import com.aa.swipe.game.question.model.GameQuestionState
import com.aa.swipe.game.question.view.GameQuestionBindingWrapper
import com.aa.swipe.game.question.viewmodel.GameQuestionViewModel
import com.aa.swipe.game.questions.adapter.GameQuestionPool
import com.aa.swipe.game.questions.interactor.SnoozeGame
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.swipe.Decision
import com.aa.swipe.swipe.SwipePager
import com.aa.swipe.swipe.Swipeable
import logging.Logger

class SwipeableGameQuestion(
    private val gameQuestionPool: GameQuestionPool?,
    private val lifecycleOwner: LifecycleOwner,
    private val resources: Resources,
    private val snoozeGame: SnoozeGame,
    private val answerQuestion: AnswerQuestion,
) : Swipeable<GameQuestionBindingWrapper, GameQuestion, GameQuestionListener>() {

    private var questionBinding: GameQuestionBindingWrapper? = null

    /**
     * Read through the binding's view model, so it is null before bindQuestion and after destroy.
     * Decide, isInteractable and notifyNowVisible then do nothing.
     */
    val question get() = questionBinding?.viewModel?.gameQuestion

    private var listener: GameQuestionListener? = null

    override fun isDismissable() = false

    override fun decide(decision: Decision, sourceEvent: SourceEvent) {
        question?.let {
            // The comparison with false also skips submission when the view model is missing, not
            // only when it reports the decision as already sent.
            if (questionBinding?.viewModel?.isSentToApi == false) {
                questionBinding?.viewModel?.submitDecision(GameDecisionData(decision, it.questionId))
            }
        }
    }

    override fun destroy(reason: DestroyReason) {
        // Observers come off before check-in, so the pooled binding's old view model state stops
        // driving this instance.
        questionBinding?.viewModel?.gameQuestionState?.removeObservers(lifecycleOwner)
        questionBinding?.let {
            gameQuestionPool?.checkIn(it)
        }
        questionBinding = null
        listener = null
        super.destroy(reason)
    }

    override val view: View?
        get() = questionBinding?.view

    /**
     * Whenever a question is bound, this call itself issues a SHORT_SNOOZE decision. It returns
     * true whether or not a question is bound.
     */
    override fun isInteractable(): Boolean {
        question?.let {
            decide(Decision.SHORT_SNOOZE, SourceEvent.BUTTON_CLICK_GAME)
        }
        return true
    }

    override fun notifyNowVisible() {
        question?.let {
            listener?.swipeableNowVisible(it.questionId)
        }
    }

    /**
     * Each call puts a new view model on the given binding, sized by SwipePager.maxItemsCount. The
     * binding is stored last, after observation and tagging.
     */
    fun bindQuestion(
        gameQuestionBindingWrapper: GameQuestionBindingWrapper,
        gameQuestion: GameQuestion,
        swipeableGameQuestionListener: GameQuestionListener
    ) {
        listener = swipeableGameQuestionListener
        gameQuestionBindingWrapper.viewModel = GameQuestionViewModel(
            resources,
            gameQuestion,
            SwipePager.maxItemsCount,
            snoozeGame,
            answerQuestion
        )

        // The observer lives until destroy, which removes it from this view model's state.
        gameQuestionBindingWrapper.viewModel?.gameQuestionState?.observe(lifecycleOwner) { state: GameQuestionState ->
            when (state) {
                is GameQuestionState.Default -> {
                    Logger.log("Handle default case")
                }
                is GameQuestionState.DecisionSent -> {
                    // A sent decision is reported together with this swipeable, so the listener
                    // knows which card finished.
                    state.decisionData?.let { notifyDecisionExecuted(this, it) }
                }
                else -> state.decisionData?.run {
                    // In any other state that carries decision data, the listener is asked to
                    // start that decision as if a button had been pressed.
                    decision?.let {
                        notifyDecisionFromButton(it)
                    }
                }
            }
        }

        // Storing this swipeable in the view's tag links the view back to its question wrapper.
        gameQuestionBindingWrapper.view.tag = this
        questionBinding = gameQuestionBindingWrapper
    }

    fun notifyDecisionExecuted(
        swipeableGameQuestion: SwipeableGameQuestion,
        decisionData: GameDecisionData,
    ) {
        listener?.decisionExecuted(swipeableGameQuestion, decisionData)
    }

    fun notifyDecisionFromButton(decision: Decision) {
        listener?.initiateDecisionFromButton(decision)
    }
}
