/*
 * Gives every SwipeableUser.Listener callback an empty body, so this open class can be subclassed
 * to override only the callbacks that matter and ignore the rest.
 */
package com.aa.swipe.swipe

open class DefaultSwipeableUserListener : SwipeableUser.Listener {

    override fun swipeableNowVisible(userID: String) {
    }

    override fun initiateDecision(decision: Decision) {
    }

    override fun finishDecision(swipeableUser: SwipeableUser, decisionData: DecisionData) {
    }

    override fun superLike(
        swipeableUser: SwipeableUser,
        decisionData: DecisionData,
        galteRexYou: Boolean
    ) {
    }
}
