package io.wondrous.sns.broadcast.contest.formatter

import android.content.Context
import androidx.annotation.StringRes
import com.squareup.phrase.Phrase
import io.wondrous.sns.util.NumberFormatter
import io.wondrous.sns.util.DrawableSpan
import io.wondrous.sns.util.SpannableTextBuilder
import com.aa.swipe.R

/**
 * Builds the display text for a user's contest rank and their progress to the next rank.
 */
internal class ContestPositionFormatter(private val context: Context) {

    /**
     * Returns a formatted position for a contest.
     *
     * Rules:
     * - if the user rank is below or equal to [maxDisplayedPosition], return the position in the number format
     * - if the user rank is above [maxDisplayedPosition], return the position after it in the "plus" format
     *
     * @param userPosition user rank in the contest leaderboard
     * @param maxDisplayedPosition highest position displayed as is
     *
     * @return a formatted view to display to the user
     */
    fun formatPosition(
        userPosition: Int,
        maxDisplayedPosition: Int
    ): CharSequence {
        return if (userPosition <= maxDisplayedPosition) {
            formatNumber(userPosition, R.string.sns_common_number_format)
        } else {
            // Ranks past the cap show the cap plus one. For example, cap 99 and rank 250 show 100
            // in the plus format.
            formatNumber(maxDisplayedPosition + 1, R.string.sns_contest_position_plus_format)
        }
    }

    /**
     * Returns a formatted string showing the number of diamonds needed to reach the next position.
     *
     * @param diamondsToNextPosition number of diamonds
     * @param nextPosition next position goal
     *
     * @return a formatted view to display to the user
     */
    fun formatProgressToPosition(
        diamondsToNextPosition: Long,
        nextPosition: Int
    ): CharSequence {
        // Amounts under 100,000 pass 1 to NumberFormatter.format, and larger amounts pass 0.
        val maxNumber = if (diamondsToNextPosition < 100_000) 1 else 0

        // The string must contain the diamond, progress and position keys, because Phrase throws
        // on a key missing from the pattern or left unfilled.
        return Phrase.from(context.getString(R.string.sns_contest_progress_to_position))
            .put("diamond", diamondIcon)
            .put("progress", NumberFormatter.format(diamondsToNextPosition, maxNumber))
            .put("position", nextPosition.toString())
            .format()
    }

    private fun formatNumber(number: Int, @StringRes stringRes: Int): CharSequence {
        return Phrase.from(context, stringRes)
            .put("number", number.toString())
            .format()
    }

    /**
     * Built once on first use. The span draws the diamond drawable over the placeholder text
     * "diamond".
     */
    private val diamondIcon: CharSequence by lazy {
        SpannableTextBuilder()
            .pushSpan(DrawableSpan(context, R.drawable.sns_contest_diamond))
            .text("diamond")
            .popSpan()
            .build()
    }
}
