/*
 * Expandable challenge widget that shows a title, progress, goal text and a cancel button,
 * switching between an expanded and a collapsed ConstraintSet with a ChangeBounds transition.
 * Expanding or collapsing can come from a tap or swipe on the container, from setup, or from an
 * auto-hide timer, and each path goes through toggleExpanded. toggleExpanded applies the other
 * constraint set, flips expanded and then calls refreshViews. setup must run before the cancel
 * button and the gestures do anything, and it always leaves the widget expanded. Swipe directions
 * and the toggle's checked state are mirrored for right-to-left layouts.
 */
package io.wondrous.sns.challenges.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.doOnPreDraw
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import app.text.number.NumberFormatUtils
import app.util.android.view.ViewClickUtils
import com.google.android.material.button.MaterialButton
import io.wondrous.sns.data.model.challenges.Challenge
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.isRtl
import io.wondrous.sns.util.extensions.setVisible
import com.aa.swipe.R
import java.util.concurrent.TimeUnit

class ChallengesWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseChallengesWidget(context, attrs, defStyle) {

    /**
     * Callback events outside of [ChallengesWidget].
     */
    interface ChallengesCallback {
        fun onCancelChallenge()
    }

    private val button: MaterialButton
    private val container: ConstraintLayout
    private val icon: ImageView
    private val label: TextView
    private val title: TextView
    private val challengesGoal: TextView by lazy { findViewById<TextView>(R.id.challengesWidgetGoal) }
    private val challengesProgress: ProgressBar by lazy { findViewById<ProgressBar>(R.id.challengesWidgetProgress) }
    private val challengesToggle: ToggleButton by lazy { findViewById<ToggleButton>(R.id.challengesWidgetToggle) }

    private var viewer = false
    private var expanded = true
    private val collapsedConstraints: ConstraintSet = ConstraintSet()
    private val expandedConstraints: ConstraintSet = ConstraintSet()
    /**
     * Read once on first use and then cached.
     */
    private val isLayoutRtl: Boolean by lazy { isRtl() }
    private val transitionListener: Transition.TransitionListener
    private val transition: Transition

    private val swipeListener = object : SwipeGestureListener() {
        override fun onSingleTap() {
            toggleExpanded()
        }

        override fun onSwipeLeft() {
            // A left swipe collapses the widget in left-to-right layouts and expands it in
            // right-to-left ones; onSwipeRight is the mirror of this.
            if ((expanded && !isLayoutRtl) || (!expanded && isLayoutRtl)) {
                toggleExpanded()
            }
        }

        override fun onSwipeRight() {
            if ((!expanded && !isLayoutRtl) || (expanded && isLayoutRtl)) {
                toggleExpanded()
            }
        }
    }
    private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(context, swipeListener)

    private var callback: ChallengesCallback? = null

    init {
        inflate(R.layout.sns_challenges_widget)

        button = findViewById(R.id.challengesWidgetButton)
        container = findViewById(R.id.challengesWidgetContainer)
        icon = findViewById(R.id.challengesWidgetIcon)
        label = findViewById(R.id.challengesWidgetLabel)
        title = findViewById(R.id.challengesWidgetTitle)

        // The collapsed constraints come from a separate layout file, while the expanded ones are
        // cloned from the layout as inflated, which matches the initial expanded = true.
        collapsedConstraints.load(context, R.layout.sns_challenges_widget_collapsed)
        expandedConstraints.clone(this)

        transitionListener = object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                // When collapsing, the goal text stays hidden from the start of the transition and
                // reappears only once the bounds have settled.
                if (!expanded) {
                    challengesGoal.setVisible(true)
                }
                // In left-to-right layouts the toggle is checked when expanded; in right-to-left
                // layouts this is inverted.
                challengesToggle.isChecked = if (isLayoutRtl) !expanded else expanded
            }

            override fun onTransitionStart(transition: Transition) {
                if (!expanded) {
                    challengesGoal.visibility = View.INVISIBLE
                }
            }
        }

        transition = ChangeBounds()
        transition.addListener(transitionListener)
    }

    override val progressBar: ProgressBar
        get() = challengesProgress

    fun setCallback(callback: ChallengesCallback) {
        this.callback = callback
    }

    /**
     * Clears the title and zeroes goal and progress, which refreshes the goal text and bar, then
     * stops both animators.
     */
    fun reset() {
        title.text = ""
        goal = 0
        progress = 0

        progressAnimator.cancel()
        progressAlphaAnimator.cancel()
    }

    fun toggleExpanded() {
        // The delayed transition must begin before applyTo so that the constraint change is
        // animated and not applied instantly.
        TransitionManager.beginDelayedTransition(this, transition)
        // The set is chosen from the state before it is flipped, so a collapsed widget receives
        // the expanded constraints.
        val constraints = if (!expanded) expandedConstraints else collapsedConstraints
        constraints.applyTo(this)
        expanded = !expanded
        refreshViews()
    }

    fun updateButtonVisibility() {
        button.setVisible(expanded && !viewer)
        // The icon takes the button's place whenever the button is hidden, whether collapsed or
        // for viewers.
        icon.visibility = if (expanded && !viewer) View.GONE else View.VISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setup(challenge: Challenge, autoHideDuration: Int, isViewer: Boolean): Boolean {
        viewer = isViewer
        goal = challenge.goal?.amount ?: 0
        progress = challenge.amountReached

        updateButtonVisibility()

        title.text = challenge.title
        ViewClickUtils.setOnClickListener(button) {
            callback?.onCancelChallenge()
        }
        // Every touch on the container goes to the gesture detector, and its result is returned as
        // the touch outcome.
        container.setOnTouchListener { v, event -> gestureDetector.onTouchEvent(event) }

        // Each setup leaves the widget expanded.
        if (!expanded) {
            toggleExpanded()
        }

        if (autoHideDuration > 0) {
            // Example: autoHideDuration 5 posts a collapse after 5000 ms, and the collapse happens
            // only if the widget is still expanded by then.
            postDelayed({
                if (expanded) {
                    toggleExpanded()
                }
            }, TimeUnit.SECONDS.toMillis(autoHideDuration.toLong()))
        }

        // Uncheck the toggle for RTL layouts right before the first draw
        doOnPreDraw {
            if (isLayoutRtl) {
                challengesToggle.isChecked = false
            }
        }
        return true
    }

    fun refreshViews() {
        updateButtonVisibility()
        updateGoalText()
        label.setVisible(expanded)
        title.setVisible(expanded)
    }

    override fun updateGoalText() {
        // Expanded shows "progress/goal", for example "45/50"; collapsed shows only the progress.
        val intGoal = NumberFormatUtils.format(goal, 1)
        val intProgress = NumberFormatUtils.format(progress, 1)
        val text = if (expanded) "$intProgress/$intGoal" else intProgress
        challengesGoal.text = text
    }
}
