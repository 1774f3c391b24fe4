/*
 * A badge that inflates a left- or right-aligned layout chosen by the snsAlignment attribute and
 * starts out hidden. The constructor reads the attribute, inflates the matching layout into
 * itself, finds the multiplier text and calls reset. reset cancels any pending hideRunnable and
 * restores the container's alpha, visibility and translation. hideRunnable fades the container to
 * transparent and calls reset once the fade ends, so the view returns to the same hidden,
 * offscreen state.
 */
package io.wondrous.sns.polls.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.aa.swipe.R

class SnsAnimatedVoteBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal enum class Alignment(val index: Int, @LayoutRes val layoutRes: Int) {
        LEFT(0, R.layout.sns_polls_vote_badge_left),
        RIGHT(1, R.layout.sns_polls_vote_badge_right);

        companion object {
            private val map = Alignment.values().associateBy { it.index }
            /**
             * getValue throws NoSuchElementException for any index other than 0 or 1, so an
             * unknown attribute value fails while the view is being built.
             */
            fun fromIndex(type: Int) = map.getValue(type)
        }
    }

    private enum class State {
        ONSCREEN,
        OFFSCREEN;
    }

    private lateinit var alignment: Alignment
    private var state = State.OFFSCREEN
    private var displayCount = 1
    private var hiding = false
    private var hideRunnable = Runnable {
        hiding = false
        container.animate()
            .alpha(0f)
            .withEndAction { reset() }
            .start()
    }

    private lateinit var container: ViewGroup
    private lateinit  var multiplierText: TextView

    init {
        val inflater = LayoutInflater.from(context)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SnsAnimatedVoteBadgeView, defStyleAttr, 0)
        // When the attribute is absent, the default of 0 selects LEFT.
        alignment = Alignment.fromIndex(typedArray.getInt(R.styleable.SnsAnimatedVoteBadgeView_snsAlignment, 0))
        typedArray.recycle()

        // Inflating with attachToRoot false takes layout params from this parent, and addView then
        // attaches the container.
        container = inflater.inflate(alignment.layoutRes, this, false) as ViewGroup
        addView(container)
        multiplierText = container.findViewById(R.id.sns_poll_multiplier_text) as TextView
        // reset must run after container and multiplierText are assigned, because it touches both
        // lateinit fields.
        reset()
    }

    fun reset() {
        // Removing the queued runnable stops a pending fade from hiding the badge after it has
        // been reset.
        removeCallbacks(hideRunnable)
        container.clearAnimation()
        container.alpha = 1f
        container.visibility = View.INVISIBLE
        container.translationY = 0f
        state = State.OFFSCREEN
        multiplierText.visibility = View.INVISIBLE
        hiding = false
    }

    private class AnimateInRunnable(
        private val badge: SnsAnimatedVoteBadgeView
    ) : Runnable {

        override fun run() {
            badge.state = State.ONSCREEN
        }
    }

    companion object

}
