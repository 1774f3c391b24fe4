/*
 * Goal widget that toggles between an expanded layout and a collapsed one; the expanded layout has
 * a title, labels, a cancel button and a toggle icon. Expansion swaps two ConstraintSets under a
 * ChangeBounds transition. The expanded set is cloned from the inflated layout and the collapsed
 * set from the collapsed layout resource. A single tap on the container toggles, while swipes
 * toggle only in the direction that fits the current state and layout direction. setup binds a
 * Goal, leaves the widget expanded and can schedule an automatic collapse.
 */
package io.wondrous.sns.goals.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GestureDetectorCompat
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.aa.swipe.R
import io.wondrous.sns.data.model.goals.Goal
import io.wondrous.sns.util.extensions.isLayoutRTL
import io.wondrous.sns.util.extensions.setVisible
import java.util.concurrent.TimeUnit
import io.wondrous.sns.util.NumberFormatter
import app.ui.res.ViewUtils

class GoalsWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = R.attr.snsGoalsWidgetThemeStyle
) : BaseGoalsWidget(context, attrs, defStyle) {
    private val goalsWidgetTarget by lazy {
        findViewById<TextView>(R.id.goalsWidgetGoal)!!
    }

    private val goalsWidgetProgress by lazy {
        findViewById<ProgressBar>(R.id.goalsWidgetProgress)!!
    }

    private val goalsWidgetToggle by lazy {
        findViewById<ImageView>(R.id.goalsWidgetToggle)!!
    }

    private val transition: Transition
    private val gestureDetector: GestureDetectorCompat
    private val button: View
    private val container: ConstraintLayout
    private val icon: ImageView
    private val title: TextView
    private val label: TextView
    private val remainingLabel: TextView

    private val collapsedConstraints = ConstraintSet()
    private val expandedConstraints = ConstraintSet()
    private val isRtlLayout by lazy {
        isLayoutRTL()
    }
    /**
     * These callbacks fire after toggleExpanded has already flipped expanded, so !expanded means a
     * collapse is animating. The target text is hidden while the bounds move and is shown again at
     * the end.
     */
    private val transitionListener = object : TransitionListenerAdapter() {
        override fun onTransitionStart(transition: Transition) {
            if (!expanded) {
                goalsWidgetTarget.visibility = View.INVISIBLE
            }
        }

        override fun onTransitionEnd(transition: Transition) {
            if (!expanded) {
                goalsWidgetTarget.setVisible(true)
            }
        }
    }
    /**
     * Starts true because the inflated layout is the expanded one.
     */
    private var expanded = true
    // Viewers don't get the cancel button.
    private var isViewer = false

    init {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(defStyle, typedValue, true)
        ViewGroup.inflate(ContextThemeWrapper(context, typedValue.resourceId), R.layout.sns_goals_widget, this)

        button = findViewById<View>(R.id.goalsWidgetButton)!!
        container = findViewById<ConstraintLayout>(R.id.goalsWidgetContainer)!!
        icon = findViewById<ImageView>(R.id.goalsWidgetIcon)!!
        title = findViewById<TextView>(R.id.goalsWidgetTitle)!!
        label = findViewById<TextView>(R.id.goalsWidgetLabel)!!
        remainingLabel = findViewById<TextView>(R.id.goalsWidgetRemainingLabel)!!
        collapsedConstraints.clone(context, R.layout.sns_goals_widget_collapsed)
        expandedConstraints.clone(this)
        val swipeGestureListener = object : SwipeGestureListener() {
            override fun onSingleTap() {
                toggleExpanded()
            }

            override fun onSwipeLeft() {
                // In LTR a left swipe collapses and a right swipe expands, and RTL mirrors this.
                if ((expanded && !isRtlLayout)
                    || (!expanded && isRtlLayout)
                ) {
                    toggleExpanded()
                }
            }

            override fun onSwipeRight() {
                if ((!expanded && !isRtlLayout)
                    || (expanded && isRtlLayout)
                ) {
                    toggleExpanded()
                }
            }
        }

        gestureDetector = GestureDetectorCompat(context, swipeGestureListener)
        transition = ChangeBounds().apply {
            addListener(transitionListener)
        }
    }

    override val progressBar: ProgressBar
        get() = goalsWidgetProgress

    /**
     * goal is zeroed before progress so the clamp holds. The progress setter snaps the bar to 0
     * and stops the pulse, and the cancels halt any running animation.
     */
    fun resetState() {
        title.text = ""
        goal = 0
        progress = 0
        progressAnimator.cancel()
        progressAlphaAnimator.cancel()
    }

    private var callback: GoalsCallback? = null

    fun setCallback(callback: GoalsCallback) {
        this.callback = callback
    }

    fun toggleExpanded() {
        // Must come before applyTo so ChangeBounds can capture the bounds before the constraints
        // change.
        TransitionManager.beginDelayedTransition(this, transition)
        val constraints = if (expanded) collapsedConstraints else expandedConstraints
        constraints.applyTo(this)
        expanded = !expanded
        updateVisibility()
    }

    fun updateButtonVisibility() {
        button.visibility = if (expanded && !isViewer) View.VISIBLE else View.GONE
    }

    fun updateVisibility() {
        // When collapsed, the label, title, remaining label, button and toggle icon are all gone.
        label.visibility = if (expanded) View.VISIBLE else View.GONE
        title.visibility = if (expanded) View.VISIBLE else View.GONE
        remainingLabel.visibility = if (expanded) View.VISIBLE else View.GONE
        updateButtonVisibility()
        updateRemainingLabel()
        goalsWidgetToggle.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setup(goal: Goal, autoHideDuration: Int, isViewer: Boolean): Boolean {
        // isViewer and goal are set first, because button visibility reads isViewer and the
        // progress setter clamps against goal.
        this.isViewer = isViewer
        this.goal = goal.goalTarget?.amount ?: 0
        progress = goal.amountReached
        updateButtonVisibility()
        goalsWidgetTarget.text = NumberFormatter.format(this.goal, 1)
        title.text = goal.title

        // Both listeners are replaced on each call. The touch listener consumes an event only when
        // the gesture detector reports it handled.
        ViewUtils.setOnClickListener(button, View.OnClickListener { callback?.onCancelGoal() })
        container.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)
        }

        // Every setup leaves the widget expanded.
        if (!expanded) {
            toggleExpanded();
        }

        // Handle auto hiding the widget.
        if (autoHideDuration > 0) {
            // For example, autoHideDuration 5 collapses the widget after 5000 ms unless it is
            // already collapsed by then.
            postDelayed({
                if (expanded) {
                    toggleExpanded();
                }
            }, TimeUnit.SECONDS.toMillis(autoHideDuration.toLong()))
        }

        return true
    }

    override fun updateRemainingLabel() {
        // Called by the base class on every progress change and by updateVisibility. With goal 500
        // and progress 450, the amount formatted into the string is 50.
        remainingLabel.text = resources.getString(
            R.string.sns_goals_diamonds_to_go,
            NumberFormatter.format(goal - progress, 1)
        )
    }

    /**
     * Receives the cancel button clicks wired up in setup.
     */
    interface GoalsCallback {
        fun onCancelGoal()
    }
}
