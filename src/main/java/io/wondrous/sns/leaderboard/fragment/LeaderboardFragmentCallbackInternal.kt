/*
 * Relays winner-area colours from the leaderboard fragment to whichever host callback is attached,
 * using the most recently stored style; with no callback every update is dropped.
 */
package io.wondrous.sns.leaderboard.fragment

import android.graphics.Color

import io.wondrous.sns.leaderboard.fragment.model.LeaderboardStyle

internal class LeaderboardFragmentCallbackInternal : LeaderboardFragment.Callback {
    private var callback: LeaderboardFragment.Callback? = null
    private var style: LeaderboardStyle? = null

    fun setCallback(callback: LeaderboardFragment.Callback?) {
        this.callback = callback
        // Attaching pushes the stored style's winner colour at once, whether or not the list is
        // visible.
        this.style?.let { this.updateWinnerBackgroundColor(it.winnerBgColor) }
    }

    fun setStyle(style: LeaderboardStyle) {
        this.style = style
    }

    fun setWinnerBackgroundVisible(isVisible: Boolean) {
        style?.let {
            // With a winner count of 0, visibility changes send no colour to the host at all.
            if (it.winnersCount > 0) {
                updateWinnerBackgroundColor(if (isVisible) it.winnerBgColor else Color.TRANSPARENT)
            }
        }
    }

    override fun updateWinnerBackgroundColor(winnerColor: Int) {
        callback?.updateWinnerBackgroundColor(winnerColor)
    }
}
