package com.aa.swipe.swipe

/**
 * Gives all four SwipeablePrompt.Listener callbacks, including superLike with its galteRexYou
 * flag, empty bodies, so an open subclass overrides only the events it handles.
 */
open class DefaultSwipeablePromptListener : SwipeablePrompt.Listener {
    override fun initiateDecision(decision: Decision) {}
    override fun finishDecision(
        swipeablePrompt: SwipeablePrompt,
        decisionData: DecisionData
    ) {
    }

    override fun superLike(
        swipeablePrompt: SwipeablePrompt,
        decisionData: DecisionData,
        galteRexYou: Boolean
    ) {
    }

    override fun swipeableNowVisible(promptId: String) {
    }
}
