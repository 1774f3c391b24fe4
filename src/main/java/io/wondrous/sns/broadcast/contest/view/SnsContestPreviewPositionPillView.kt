/*
 * Shows a pill-style contest preview with an icon, the position, the end time and, optionally, a
 * diamonds-to-next-place text that alternates with the position. When showDiamondsProgress is on
 * and the bound item qualifies through shouldShowProgress, a main-looper handler swaps the two
 * text views every diamondsToNextPlaceTimeMs. Otherwise the position stays visible. Binding,
 * changing either public property and each swap all reschedule through updateProgressTimer, and
 * detaching clears the handler. The entrance animation uses the same lazy, measure-gated pattern,
 * adding a progress-text animator and a delayed shine sweep.
 */
package io.wondrous.sns.broadcast.contest.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AnimatorRes
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat

import com.aa.swipe.R

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.contest.anim.TranslateLeftRightProperty
import io.wondrous.sns.broadcast.contest.anim.ViewVisibilityAnimatorListener
import io.wondrous.sns.broadcast.contest.formatter.ContestPositionFormatter
import io.wondrous.sns.data.contests.SnsUserContest

class SnsContestPreviewPositionPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs),
    ContestPreviewView {

    private val displayMode: Int

    private val iconView: ImageView
    private val backgroundView: View
    private val positionView: TextView
    private val shineView: View
    private val remainingTimeView: TextView
    private val positionProgressView: TextView

    private val positionFormatter: ContestPositionFormatter = ContestPositionFormatter(context)
    private var animatorListener: Animator.AnimatorListener? = null
    private lateinit var imageLoader: SnsImageLoader

    override var item: SnsUserContest? = null
        private set
    private var animator: Animator? = null

    /**
     * Interval between swaps, defaulting to 20 seconds. Like showDiamondsProgress, it reschedules
     * only when the value actually changes.
     */
    var diamondsToNextPlaceTimeMs: Long = 20_000L
        set(value) {
            if (field != value) {
                field = value
                updateProgressTimer()
            }
        }
    var showDiamondsProgress: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateProgressTimer()
            }
        }
    /**
     * Every swap is posted here, so removeCallbacksAndMessages(null) cancels all pending swaps at
     * once.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Alternates between the position and the progress text, then schedules the next switch
    private val toggleVisibilityRunnable = Runnable {
        // Inverts the progress view's current visibility. For example, if progress is hidden, it
        // is shown and the position is hidden.
        val visible = !(positionProgressView.visibility == View.VISIBLE)
        positionProgressView.isVisible = visible
        positionView.isVisible = !visible
        // Rescheduling keeps the alternation going. If the conditions no longer hold, it instead
        // resets to showing the position.
        updateProgressTimer()
    }

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.SnsContestPreviewPositionPillView,
            defStyleAttr,
            0
        )
        displayMode = ta.getInt(R.styleable.SnsContestPreviewPositionPillView_snsContestPillDisplay, 0)
        ta.recycle()
        inflate(context, when (displayMode) {
            COMPACT_MODE -> LAYOUT_COMPACT_MODE
            else -> LAYOUT_DEFAULT_MODE
        }, this)
        clipChildren = false
        clipToPadding = false

        // Each id must exist in both layouts or the !! throws.
        iconView = findViewById<ImageView>(R.id.sns_contest_icon)!!
        backgroundView = findViewById<View>(R.id.sns_contest_bg)!!
        positionView = findViewById<TextView>(R.id.sns_contest_position)!!
        shineView = findViewById<View>(R.id.sns_contest_shine)!!
        remainingTimeView = findViewById<TextView>(R.id.sns_contest_remaining_time)!!
        positionProgressView = findViewById<TextView>(R.id.sns_contest_position_progress)!!
    }

    override fun bind(item: SnsUserContest) {
        this.item = item
        val contest = item.contest
        contest.style.logoImageUrl?.let {
            imageLoader.loadImage(it, iconView, SnsImageLoader.ImageOptions.builder()
                .placeholderRes(R.drawable.sns_ic_contest_trophy)
                .build())
        } ?: iconView.setImageResource(R.drawable.sns_ic_contest_trophy)

        positionView.text = item.position?.let {
            positionFormatter.formatPosition(it, item.contest.streamMinStartPosition)
        }

        // The !! below are guarded by shouldShowProgress. The target is one place up, so position
        // 5 with 300 diamonds passes 300 and 4 to the formatter.
        if (shouldShowProgress()) {
            positionProgressView.text = positionFormatter.formatProgressToPosition(
                item.diamondsToNextPosition!!,
                item.position!! - 1
            )
            positionProgressView.isSelected = true
        }

        // Restarts the countdown to the next swap from now without changing which text is showing,
        // or forces the position back into view when progress should not show.
        updateProgressTimer()
        remainingTimeView.text = contest.endTimeMs.toString()
    }

    private fun updateProgressTimer() {
        // Clears any earlier pending swap so that only one is ever scheduled.
        handler.removeCallbacksAndMessages(null)
        if (showDiamondsProgress && shouldShowProgress()) {
            handler.postDelayed(toggleVisibilityRunnable, diamondsToNextPlaceTimeMs)
        } else {
            positionProgressView.isVisible = false
            positionView.isVisible = true
        }
    }

    @SuppressLint("RestrictedApi")
    private fun loadAnimator(@AnimatorRes animator: Int): Animator {
        return AnimatorInflaterCompat.loadAnimator(context, animator)
    }

    private fun createAnimator(): Animator {

        val background = loadAnimator(R.animator.sns_contest_ray).apply {
            setTarget(backgroundView)
            addListener(ViewVisibilityAnimatorListener(backgroundView))
        }

        val icon = loadAnimator(R.animator.sns_contest_icon).apply {
            setTarget(iconView)
        }
        val position = loadAnimator(R.animator.sns_contest_pill_text).apply {
            setTarget(positionView)
        }

        val positionProgress = loadAnimator(R.animator.sns_contest_pill_text).apply {
            setTarget(positionProgressView)
        }

        // Animates TranslateLeftRightProperty from 0 to 1 on the shine view, starting 500 ms after
        // the set and lasting 400 ms.
        val shine = ObjectAnimator.ofFloat(shineView, TranslateLeftRightProperty(), 0f, 1f).apply {
            startDelay = 500L
            duration = 400L
            addListener(ViewVisibilityAnimatorListener(shineView))
        }

        return AnimatorSet().apply {
            playTogether(icon, position, positionProgress, background, shine)
        }
    }

    override fun playAnimation() {
        removeCallbacks(animationRunnable)
        // A measured width of 0 means the view is not laid out yet, so the call is retried through
        // post. The first removeCallbacks keeps at most one retry pending.
        if (measuredWidth > 0) {
            if (animator == null) {
                animator = createAnimator().also {
                    animatorListener?.let { listener -> it.addListener(listener) }
                }
            }
            animator?.start()
        } else {
            post(animationRunnable)
        }
    }

    override fun cancelAnimation() {
        animator?.cancel()
        removeCallbacks(animationRunnable)
    }

    private val animationRunnable = Runnable {
        playAnimation()
    }

    /**
     * Returns false with no bound item. Otherwise it needs a position above 1 and a positive
     * diamond count: position 1 gives false, position 3 with 0 diamonds gives false, and position
     * 3 with 50 gives true.
     */
    private fun shouldShowProgress(): Boolean {
        return item?.let {
            it.position != null && it.position!! > 1 && it.diamondsToNextPosition != null && it.diamondsToNextPosition!! > 0
        } ?: false
    }

    override fun setAnimatorListener(listener: Animator.AnimatorListener) {
        animatorListener = listener
    }

    override val isAnimationRunning: Boolean
        get() = animator?.isRunning ?: false

    override fun setImageLoader(loader: SnsImageLoader) {
        this.imageLoader = loader
    }

    /**
     * Pending swaps are dropped. Reattaching does not resume them until the next bind or property
     * change.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val COMPACT_MODE = 1
        @LayoutRes
        private val LAYOUT_DEFAULT_MODE = R.layout.sns_broadcast_contests_preview_position_pill_view
        @LayoutRes
        private val LAYOUT_COMPACT_MODE = R.layout.sns_broadcast_contests_preview_position_pill_compact_view
    }
}
