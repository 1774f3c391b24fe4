/*
 * Screen state: the game button stays hidden while loading and, once loaded, takes whatever
 * visibility the view model computes.
 */
package com.aa.swipe.voting.jump.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * gameButtonVisibility holds an Android View visibility constant; this code only ever passes
 * VISIBLE or GONE.
 */
sealed class VotingGameJumpState(val gameButtonVisibility: Int) : MviState() {
    object Loading : VotingGameJumpState(View.GONE)

    class GameLoaded(
        gameButtonVisibility: Int,
    ) : VotingGameJumpState(gameButtonVisibility)
}
