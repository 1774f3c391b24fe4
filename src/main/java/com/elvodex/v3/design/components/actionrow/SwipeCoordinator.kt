package com.elvodex.v3.design.components.actionrow

/**
 * Coordinates interactions across swipeable rows.
 * Ensures only one row is open at a time by closing other open rows.
 */
class SwipeCoordinator {

    /**
     * The row whose drag started most recently; null until the first drag, and never cleared
     * afterwards.
     */
    private var activeState: SwipeToRevealState? = null

    /**
     * Notifies the coordinator that the row of the given state started being dragged.
     * Closes any previously active state to maintain "Single Open" invariant.
     */
    suspend fun animateToState(nextState: SwipeToRevealState) {
        // If there is an active state and it's NOT the one being dragged now
        val previous = activeState
        // Dragging the already active row again must not close it. A null previous means no row
        // has been dragged yet.
        if (previous != nextState && previous != null) {
            previous.close()
        }
        
        // Update active state when a swipe interaction starts on a new state
        activeState = nextState
    }
}
