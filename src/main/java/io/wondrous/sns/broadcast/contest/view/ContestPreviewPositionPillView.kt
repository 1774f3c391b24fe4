/*
 * Contest preview pill that shows the icon, position and remaining time and, when enabled,
 * alternates the position text with a diamonds-to-next-place text on a main-thread timer. bind,
 * both property setters and the toggle runnable all go through updateVisibility, which keeps at
 * most one toggle pending. playAnimation builds one AnimatorSet on first use, adding a delayed
 * shine sweep to the icon, ray and text animators. setImageLoader must come before bind.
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
import androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.contest.anim.TranslateLeftRightProperty
import io.wondrous.sns.broadcast.contest.anim.ViewVisibilityAnimatorListener
import io.wondrous.sns.broadcast.contest.formatter.ContestPositionFormatter
import io.wondrous.sns.data.contests.SnsUserContest

import com.aa.swipe.R

class ContestPreviewPositionPillView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ContestPreviewView {

    private val positionFormatter: ContestPositionFormatter = ContestPositionFormatter(context)
    /**
     * Milliseconds each text stays visible before switching, 20 000 by default. A different value
     * restarts the timer; an equal value does nothing.
     */
    var diamondsToNextPlaceTimeMs: Long = 20_000L
        set(value) {
            if (field != value) {
                field = value
                updateVisibility()
            }
        }

    /**
     * Turning this on starts the alternation if the bound item has progress data; turning it off
     * shows the position text again.
     */
    var showDiamondsProgress: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateVisibility()
            }
        }


    private val iconView: ImageView
    private val backgroundView: View
    private val positionText: TextView
    private val shineView: View
    private val remainingTimeText: TextView
    private val positionProgressText: TextView

    /**
     * Used only for the toggle runnable, so clearing it leaves the View.post retries of
     * playAnimation untouched.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Alternates between the position text and the diamonds progress text
    private val toggleVisibilityRunnable = Runnable {
        // Flips whichever text is showing, then updateVisibility queues the next flip or resets to
        // the position text. With the default delay, the position shows for 20 s, then the
        // progress text for 20 s, and so on.
        val newShowDiamondsProgress = positionProgressText.visibility != View.VISIBLE
        positionProgressText.visibility = if (newShowDiamondsProgress) View.VISIBLE else View.GONE
        positionText.visibility = if (newShowDiamondsProgress) View.GONE else View.VISIBLE

        updateVisibility()
    }

    private lateinit var imageLoader: SnsImageLoader
    private var item: SnsUserContest? = null
    private var animator: Animator? = null
    private var animatorListener: Animator.AnimatorListener? = null


    private val playAnimationRunnable = Runnable { playAnimation() }

    init {
        inflate(context, R.layout.sns_broadcast_contests_preview_position_pill_view, this)

        clipChildren = false
        clipToPadding = false

        iconView = findViewById(R.id.sns_contest_icon)
        backgroundView = findViewById(R.id.sns_contest_bg)
        positionText = findViewById(R.id.sns_contest_position)
        shineView = findViewById(R.id.sns_contest_shine)
        remainingTimeText = findViewById(R.id.sns_contest_remaining_time)
        positionProgressText = findViewById(R.id.sns_contest_position_progress)
    }

    override fun bind(item: SnsUserContest) {
        // Stored first because hasProgressData and updateVisibility read it.
        this.item = item

        val contest = item.contest

        if (contest.theme.iconUrl != null) {
            imageLoader.loadImage(
                contest.theme.iconUrl,
                iconView,
                SnsImageLoader.Options.builder().placeholder(R.drawable.sns_ic_contest_trophy).build()
            )
        } else {
            iconView.setImageResource(R.drawable.sns_ic_contest_trophy)
        }

        positionText.text = item.position?.let { currentPlace ->
            positionFormatter.format(currentPlace, item.contest.type)
        }

        if (hasProgressData()) {
            // Position 3 formats the diamonds against place 2, the place above. The non-null
            // assertions rest on the hasProgressData check.
            positionProgressText.text = positionFormatter.formatDiamondsToNextPlace(item.diamondsToNextPlace!!, item.position!! - 1)
            positionProgressText.isSelected = true
        }

        updateVisibility()

        remainingTimeText.text = contest.remainingTime.toString()
    }

    override fun cancelAnimation() {
        animator?.cancel()
        removeCallbacks(playAnimationRunnable)
    }

    fun updateVisibility() {
        // Clears every queued toggle before scheduling at most one, so repeated calls do not speed
        // up the alternation. When progress applies, the visible text stays and switches only
        // after the delay.
        handler.removeCallbacksAndMessages(null)
        if (showDiamondsProgress && hasProgressData()) {
            handler.postDelayed(toggleVisibilityRunnable, diamondsToNextPlaceTimeMs)
        } else {
            positionProgressText.visibility = View.GONE
            positionText.visibility = View.VISIBLE
        }
    }

    @SuppressLint("RestrictedApi")
    private fun loadAnimator(@AnimatorRes animatorRes: Int): Animator {
        return AnimatorInflaterCompat.loadAnimator(context, animatorRes)
    }

    private fun createAnimatorSet(): Animator {
        val rayAnimator = loadAnimator(R.animator.sns_contest_ray)
        rayAnimator.setTarget(backgroundView)
        rayAnimator.addListener(ViewVisibilityAnimatorListener(backgroundView))

        val iconAnimator = loadAnimator(R.animator.sns_contest_icon)
        iconAnimator.setTarget(iconView)

        val positionAnimator = loadAnimator(R.animator.sns_contest_pill_text)
        positionAnimator.target = positionText

        // Inflated again rather than shared, so that each text view gets its own animator and
        // target.
        val positionProgressAnimator = loadAnimator(R.animator.sns_contest_pill_text)
        positionProgressAnimator.target = positionProgressText

        // Starts 500 ms after the set starts and runs 400 ms, so the shine ends at 900 ms.
        val shineAnimator = ObjectAnimator.ofFloat(shineView, TranslateLeftRightProperty(), 0f, 1f).apply {
            startDelay = 500L
            duration = 400L
            addListener(ViewVisibilityAnimatorListener(shineView))
        }

        return AnimatorSet().apply {
            playTogether(
                iconAnimator,
                positionAnimator,
                positionProgressAnimator,
                rayAnimator,
                shineAnimator
            )
        }
    }

    /**
     * False when no item is bound, or when the item lacks either a position or a
     * diamonds-to-next-place value.
     */
    fun hasProgressData() = item?.let {
        it.position != null && it.diamondsToNextPlace != null
    } ?: false

    override fun getItem() = item

    override fun isAnimationRunning(): Boolean = animator?.isRunning ?: false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending toggles so the handler stops cycling texts on a detached view.
        handler.removeCallbacksAndMessages(null)
    }

    override fun playAnimation() {
        removeCallbacks(playAnimationRunnable)
        // Same deferral as the overlay: a retry is posted until measuredWidth is positive, and the
        // listener is attached only when the set is first built.
        if (measuredWidth > 0) {
            if (animator == null) {
                animator = createAnimatorSet().apply {
                    animatorListener?.let { addListener(it) }
                }
            }
            animator?.start()
        } else {
            // Not measured yet, retry once the view has been laid out
            post(playAnimationRunnable)
        }
    }

    override fun setAnimatorListener(animatorListener: Animator.AnimatorListener) {
        this.animatorListener = animatorListener
    }

    override fun setImageLoader(imageLoader: SnsImageLoader) {
        this.imageLoader = imageLoader
    }
}
