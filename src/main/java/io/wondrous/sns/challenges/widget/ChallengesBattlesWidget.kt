/*
 * Battle variant of the challenge widget: it inflates its own layout, shows no goal text and
 * copies the challenge's goal and reached amount into the base progress.
 */
package io.wondrous.sns.challenges.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import io.wondrous.sns.data.model.challenges.Challenge
import com.aa.swipe.R

class ChallengesBattlesWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseChallengesWidget(context, attrs, defStyle) {

    private val challengesProgress: ProgressBar by lazy { findViewById<ProgressBar>(R.id.challengesWidgetProgress) }

    override val progressBar: ProgressBar
        get() = challengesProgress

    init {
        LayoutInflater.from(context).inflate(R.layout.sns_challenges_widget_battles, this, true)
    }

    override fun updateGoalText() {}

    override fun setup(challenge: Challenge, autoHideDuration: Int, isViewer: Boolean): Boolean {
        // The goal is set before progress so that the clamp uses the new goal; a missing goal
        // amount becomes 0, which forces progress to 0.
        goal = challenge.goal?.amount ?: 0
        progress = challenge.amountReached
        return true
    }

    fun reset() {
        goal = 0
        progress = 0

        // Cancels any animation still running after the values are zeroed.
        progressAnimator.cancel()
        progressAlphaAnimator.cancel()
    }
}
