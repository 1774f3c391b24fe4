/*
 * Holds how many top rows count as winners and the background and divider colours used for them.
 */
package io.wondrous.sns.leaderboard.fragment.model

import android.graphics.Color
import androidx.annotation.ColorInt

data class LeaderboardStyle(
        val winnersCount: Int,
        @ColorInt val winnerBgColor: Int,
        @ColorInt val winnerDividerColor: Int
) {
    companion object {
        /**
         * No winners and transparent colours.
         */
        @JvmField
        val EMPTY = LeaderboardStyle(0, Color.TRANSPARENT, Color.TRANSPARENT)
    }
}
