/*
 * Shows a contest preview overlay with a trophy or contest logo, the user's outlined position text
 * and the contest end time, plus an entrance animation. The display-mode attribute read in init
 * picks the compact or default layout and the matching trophy drawable. setImageLoader must be
 * called before bind whenever the contest has a logo URL, because bind uses the lateinit loader.
 * playAnimation builds one AnimatorSet lazily and reuses it. Until the view has been measured it
 * keeps reposting itself, and cancelAnimation stops both the set and any pending retry.
 */
package io.wondrous.sns.broadcast.contest.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.SuperscriptSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AnimatorRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.LayoutRes
import androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat

import com.aa.swipe.R

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.contest.anim.ViewVisibilityAnimatorListener
import io.wondrous.sns.broadcast.contest.formatter.ContestPositionFormatter
import io.wondrous.sns.data.contests.SnsUserContest
import io.wondrous.sns.views.text.OutlineSpan

class SnsContestPreviewPositionOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs),
    ContestPreviewView {

    /**
     * Value of snsContestOverlayDisplay. COMPACT_MODE (1) selects the compact layout and trophy,
     * and any other value, including the default 0, selects the regular ones.
     */
    private val displayMode: Int

    private val iconView: ImageView
    private val backgroundView: View
    private val positionView: TextView
    private val remainingTimeView: TextView

    private val positionFormatter: ContestPositionFormatter = ContestPositionFormatter(context)
    @Dimension
    private val strokeWidth: Float
    /**
     * Added only when the animator is first created, so a listener set after the first
     * playAnimation is not attached to the existing set.
     */
    private var animatorListener: Animator.AnimatorListener? = null
    private lateinit var imageLoader: SnsImageLoader

    override var item: SnsUserContest? = null
        private set
    private var animator: Animator? = null

    /**
     * Pixel size for a leading "#", at 60% of the position text size; for example, 40px text gives
     * 24px.
     */
    private val positionOctothorpeSize: Int
        get() = (positionView.textSize * UPPER_OCTOTHORPE_SIZE_RATIO).toInt()

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.SnsContestPreviewPositionOverlayView,
            defStyleAttr,
            0
        )
        displayMode = ta.getInt(R.styleable.SnsContestPreviewPositionOverlayView_snsContestOverlayDisplay, 0)
        ta.recycle()
        // Must run before the findViewById calls below, and every id must exist in both layouts or
        // the !! throws.
        inflate(context, when (displayMode) {
            COMPACT_MODE -> LAYOUT_COMPACT_MODE
            else -> LAYOUT_DEFAULT_MODE
        }, this)
        // Turning clipping off lets children draw past their parent's and the padding bounds while
        // they animate.
        clipChildren = false
        clipToPadding = false
        strokeWidth = context.resources.getDimension(R.dimen.sns_contest_position_outline_stroke_width)

        iconView = findViewById<ImageView>(R.id.sns_contest_icon)!!
        backgroundView = findViewById<View>(R.id.sns_contest_bg)!!
        positionView = findViewById<TextView>(R.id.sns_contest_position)!!
        remainingTimeView = findViewById<TextView>(R.id.sns_contest_remaining_time)!!
    }

    /**
     * Puts an outline span over the whole text. When the text starts with "#", the first character
     * is also shrunk to positionOctothorpeSize and raised as superscript. Empty text gets only the
     * zero-length outline span.
     */
    private fun formatPosition(text: CharSequence, @ColorInt strokeColor: Int): CharSequence {
        val spannable = SpannableString(text)
        spannable.setSpan(OutlineSpan(strokeColor, strokeWidth), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (text.startsWith("#")) {
            spannable.setSpan(AbsoluteSizeSpan(positionOctothorpeSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(SuperscriptSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    @SuppressLint("RestrictedApi")
    private fun loadAnimator(@AnimatorRes animator: Int): Animator {
        return AnimatorInflaterCompat.loadAnimator(context, animator)
    }

    /**
     * Stores the item and then fills the icon, position and end-time views. The icon and
     * placeholder follow displayMode.
     */
    override fun bind(item: SnsUserContest) {
        this.item = item
        val contest = item.contest
        val iconId = when (displayMode) {
            COMPACT_MODE -> R.drawable.sns_ic_contest_trophy_compact
            else -> R.drawable.sns_ic_contest_trophy
        }
        // When logoImageUrl is null, the trophy drawable is set directly instead of going through
        // the image loader.
        contest.style.logoImageUrl?.let {
            imageLoader.loadImage(it, iconView, SnsImageLoader.ImageOptions.builder()
                .placeholderRes(iconId)
                .build())
        } ?: iconView.setImageResource(iconId)

        // A null position leaves the whole chain null, which clears the position text.
        positionView.setText(
            item.position?.let {
                positionFormatter.formatPosition(it, item.contest.streamMinStartPosition)
            }?.let {
                formatPosition(it, contest.style.positionStrokeColor)
            }
        )
        // Shows the raw millisecond value as a string, with no time formatting.
        remainingTimeView.text = contest.endTimeMs.toString()
    }

    /**
     * Plays the icon, position-text and background animators together. Only the background carries
     * a ViewVisibilityAnimatorListener.
     */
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

        return AnimatorSet().apply {
            playTogether(icon, position, background)
        }
    }

    override fun playAnimation() {
        // Removing the runnable first keeps at most one pending retry.
        removeCallbacks(animationRunnable)
        // A measured width of 0 means the view is not laid out yet, so the call is retried through
        // post until it is.
        if (measuredWidth > 0) {
            // Created once. Later calls restart the same set.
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

    override fun setAnimatorListener(listener: Animator.AnimatorListener) {
        animatorListener = listener
    }

    /**
     * False before the first successful playAnimation.
     */
    override val isAnimationRunning: Boolean
        get() = animator?.isRunning ?: false

    override fun setImageLoader(loader: SnsImageLoader) {
        this.imageLoader = loader
    }

    companion object {
        const val COMPACT_MODE = 1
        @LayoutRes
        private val LAYOUT_DEFAULT_MODE = R.layout.sns_broadcast_contests_preview_position_overlay_view
        @LayoutRes
        private val LAYOUT_COMPACT_MODE = R.layout.sns_broadcast_contests_preview_position_overlay_compact_view

        /**
         * Ratio used by positionOctothorpeSize.
         */
        private const val UPPER_OCTOTHORPE_SIZE_RATIO = 0.6f
    }
}
