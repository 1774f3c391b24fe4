/*
 * Callbacks through which a swipeable game question reports visibility and decisions to its owner.
 */
package com.aa.swipe.game.question.adapter

import com.aa.swipe.swipe.Decision

interface GameQuestionListener {
    fun swipeableNowVisible(questionId: String)
    fun decisionExecuted(swipeableGameQuestion: SwipeableGameQuestion, decisionData: GameDecisionData)
    fun initiateDecisionFromButton(decision: Decision)
}
