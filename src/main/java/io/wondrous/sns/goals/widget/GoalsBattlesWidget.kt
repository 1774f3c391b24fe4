/*
 * Collapsed-only goal widget for battles: it inflates the collapsed goals layout, shows the
 * formatted target amount and drives the base class progress animation, with no remaining-amount
 * label.
 */
package io.wondrous.sns.goals.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.aa.swipe.R
import io.wondrous.sns.data.model.goals.Goal
import io.wondrous.sns.util.NumberFormatter

class GoalsBattlesWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = R.attr.snsGoalsWidgetThemeStyle
): BaseGoalsWidget(context, attrs, defStyle) {

    private val goalsWidgetProgress by lazy { findViewById<ProgressBar>(R.id.goalsWidgetProgress)!! }
    private val goalsWidgetGoal by lazy { findViewById<TextView>(R.id.goalsWidgetGoal)!! }


    // Attach layout to widget.
    init {
        val typedValue = TypedValue()
        // Resolves the defStyle theme attribute to a style resource and inflates the layout under
        // that theme.
        context.theme.resolveAttribute(defStyle, typedValue, true)
        ViewGroup.inflate(ContextThemeWrapper(context, typedValue.resourceId), R.layout.sns_goals_widget_collapsed, this)
    }

    override val progressBar: ProgressBar
        get() = goalsWidgetProgress

    override fun setup(goal: Goal, autoHideDuration: Int, isViewer: Boolean): Boolean {
        // goal is assigned before progress because the progress setter clamps against it.
        this.goal = goal.goalTarget?.amount ?: 0
        progress = goal.amountReached
        goalsWidgetGoal.text = NumberFormatter.format(this.goal, 1)
        return true
    }

    override fun updateRemainingLabel() {
        // No remaining text label.
    }

    fun reset() {
        goal = 0
        progress = 0
        // Setting progress to 0 already snaps the bar and stops the pulse. These cancels stop any
        // animation still in flight so it cannot overwrite that state.
        progressAnimator.cancel()
        progressAlphaAnimator.cancel()
    }
}
