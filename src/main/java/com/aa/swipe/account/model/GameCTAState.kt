package com.aa.swipe.account.model

import android.view.View

import com.aa.swipe.model.game.Game

/**
 * Define states that the game CTA can be in, and their visual representation (visibility, enabled, alpha)
 */
sealed class GameCTAState(val visibility: Int, private val enabled: Boolean, private val alpha: Float) {
    class Hidden: GameCTAState(View.GONE, false, 1F)
    /**
     * Visible but disabled and half transparent; only Available is enabled and carries a game.
     */
    class NoPrompts: GameCTAState(View.VISIBLE, false, 0.5F)
    class Available(val game: Game): GameCTAState(View.VISIBLE, true, 1F)
}
