/*
 * Hosts a goals area that switches between a create button and a GoalsWidget bar, and shows a
 * one-time tooltip on the button. setupGoalButton must be called for the button to take part;
 * until then, visibility transitions animate only the widget. Goal data, progress and expand/reset
 * calls are passed straight to the widget. The tooltip is posted after a delay and recorded in
 * shared preferences once it appears. A post that is still pending can be cancelled.
 */
package io.wondrous.sns.ui.views.goals

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.aa.swipe.R
import com.meetme.util.android.PreferenceUtils
import com.meetme.util.android.ViewAnimations
import io.wondrous.sns.data.model.goals.Goal
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.goals.widget.GoalsWidget
import io.wondrous.sns.preference.BooleanPreference
import io.wondrous.sns.util.TooltipHelper
import it.sephiroth.android.library.tooltip.Tooltip
import app.ui.res.ViewUtils

class GoalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val createButton: ImageButton
    private val goalsWidget: GoalsWidget

    /**
     * Set only by setupGoalButton and never cleared; it decides whether the transitions also
     * animate the button.
     */
    private var buttonEnabled = false
    /**
     * Pending tooltip post, kept so cancelTooltip can remove it before it runs.
     */
    private var tooltipRunnable: Runnable? = null
    /**
     * Stored flag meaning the tooltip was already shown; it is read before posting and written
     * when the tooltip appears.
     */
    private val preferences =
        BooleanPreference(PreferenceUtils.getSharedPreferences(context), KEY_CHALLENGES_TOOLTIP_DISPLAYED)

    init {
        View.inflate(context, R.layout.sns_goal_view, this)
        createButton = findViewById<ImageButton>(R.id.sns_goals_create)!!
        goalsWidget = findViewById<GoalsWidget>(R.id.sns_goals_widget)!!
    }

    fun setupGoalButton(onClickListener: View.OnClickListener) {
        buttonEnabled = true
        // Shown immediately, without the 500 ms transition used by the show methods.
        createButton.setVisibility(VISIBLE)
        ViewUtils.setClickListener(createButton, onClickListener)
    }

    /**
     * Hides the widget first and then reveals the button, 500 ms each and about 1 s in total, so
     * the two never share the space. Without a configured button, only the widget hides.
     */
    fun showCreateButton() {
        if (buttonEnabled) {
            val transition = ViewAnimations.animateVisibility(View.VISIBLE, createButton, 500L)

            val barTransition = ViewAnimations.animateVisibility(View.GONE, goalsWidget, 500L)

            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(barTransition, transition)
            animatorSet.start()
        } else {
            val barTransition = ViewAnimations.animateVisibility(View.GONE, goalsWidget, 500L)
            barTransition.start()
        }
    }

    fun isWidgetVisible(): Boolean {
        return goalsWidget.getVisibility() == View.VISIBLE
    }

    fun stopWidget() {
        // Only the widget's own state is reset; this view's visibility is left as it is.
        goalsWidget.resetState()
    }

    /**
     * The callback is set before setup so it is already in place during setup; the returned
     * Boolean is whatever setup returns.
     */
    fun bindGoal(goal: Goal, autoHideDuration: Int, isViewer: Boolean, callback: GoalsWidget.GoalsCallback): Boolean {
        goalsWidget.setCallback(callback)
        return goalsWidget.setup(goal, autoHideDuration, isViewer)
    }

    fun showCancelDialog(activity: AppCompatActivity) {
        activity.modalDialog {
            title = activity.getString(R.string.sns_goals_end_dialog_title)
            body = activity.getString(R.string.sns_goals_end_dialog_message)
            primaryButtonText = activity.getString(R.string.sns_goals_end_dialog_pos_button)
            secondaryButtonText = activity.getString(R.string.sns_goals_end_dialog_neg_button)
            themeRes = R.style.Sns_ModalDialogTheme_Goals
        }.showForResult(activity.supportFragmentManager, TAG_END_CHALLENGE_DIALOG, R.id.sns_request_end_challenge_dialog)
    }

    /**
     * Mirror of showCreateButton: the button hides first, then the widget appears, 500 ms each.
     */
    fun showGoalsWidget() {
        if (buttonEnabled) {
            val transition = ViewAnimations.animateVisibility(View.GONE, createButton, 500L)

            val barTransition = ViewAnimations.animateVisibility(View.VISIBLE, goalsWidget, 500L)

            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(transition, barTransition)
            animatorSet.start()
        } else {
            val barTransition = ViewAnimations.animateVisibility(View.VISIBLE, goalsWidget, 500L)
            barTransition.start()
        }
    }

    fun setProgress(progress: Int) {
        goalsWidget.progress = progress
    }

    fun startWidget() {
        goalsWidget.toggleExpanded()
    }

    fun cancelTooltip() {
        // Removing a pending post leaves the preference unset, so a later showTooltip can post the
        // tooltip again.
        removeCallbacks(tooltipRunnable)
        tooltipRunnable = null
    }

    fun showTooltip(isChallengesToolTipEnabled: Boolean, tooltipHelper: TooltipHelper, id: Int) {
        // Does nothing when the feature flag is off or the tooltip has already been shown.
        if (!isChallengesToolTipEnabled) {
            return
        }

        if (!preferences.get()) {
            // show tooltip
            tooltipRunnable = Runnable {
                val tooltip =
                    Tooltip.make(
                        context,
                        tooltipHelper.createBuilderWithId(id)
                            .withStyleId(R.style.Sns_TooltipLayout_Goals)
                            .anchor(createButton, Tooltip.Gravity.RIGHT)
                            .withArrow(true)
                            .text(resources, R.string.sns_goals_button_tooltip)
                            .closePolicy(Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 6000L)
                            .build()
                    )

                tooltip.show()
                // The flag is set only once the tooltip actually shows, so a tooltip cancelled
                // within the 5 s delay is still offered next time.
                preferences.set(true)
            }

            // The tooltip appears 5000 ms after this call, unless cancelTooltip runs first.
            postDelayed(tooltipRunnable, 5000L)
        }
    }

    companion object {
        private const val KEY_CHALLENGES_TOOLTIP_DISPLAYED = "key_challenges_tooltip_displayed"
        private const val TAG_END_CHALLENGE_DIALOG = "end_goal_dialog"
    }
}
