/*
 * Each state sets the visibility of a loading view and of the question view, and may carry a
 * decision. Default shows the question with loading hidden; every other state shows loading and
 * hides the question.
 */
package com.aa.swipe.game.question.model

import android.view.View
import com.aa.swipe.game.question.adapter.GameDecisionData
import com.aa.swipe.swipe.Decision

sealed class GameQuestionState(
    private val loadingVisibility: Int,
    private val questionVisibility: Int,
    val decisionData: GameDecisionData? = null
) {

    class Default : GameQuestionState(View.INVISIBLE, View.VISIBLE)
    class DecisionSent(gameDecisionData: GameDecisionData) :
        GameQuestionState(View.VISIBLE, View.INVISIBLE, gameDecisionData)

    /**
     * Yes, No and Skip build their decision data from the question id and a fixed Decision.
     */
    class Yes(questionId: String) :
        GameQuestionState(View.VISIBLE, View.INVISIBLE, GameDecisionData(Decision.YES, questionId))

    class No(questionId: String) :
        GameQuestionState(View.VISIBLE, View.INVISIBLE, GameDecisionData(Decision.NO, questionId))

    class Skip(questionId: String) :
        GameQuestionState(View.VISIBLE, View.INVISIBLE, GameDecisionData(Decision.SKIP, questionId))
}
