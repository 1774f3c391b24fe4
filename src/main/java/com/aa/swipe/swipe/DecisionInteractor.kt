package com.aa.swipe.swipe

/**
 * Runs a card decision: either a super like or a yes/no choice.
 */
interface DecisionInteractor {
    fun executeSuperLike(galteRexYou: Boolean)

    fun executeDecision(isYes: Boolean)
}
