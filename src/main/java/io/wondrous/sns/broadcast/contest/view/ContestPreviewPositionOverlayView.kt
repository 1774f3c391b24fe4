/*
 * Contest preview that shows the contest icon, a ranked position text and the remaining time, and
 * plays icon, ray and text animations together. setImageLoader must be called before bind, because
 * bind reads the lateinit loader. bind stores the item for getItem and fills the views.
 * playAnimation builds one AnimatorSet on first use and reuses it, and cancelAnimation stops it
 * along with any deferred start.
 */
package io.wondrous.sns.broadcast.contest.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.SuperscriptSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AnimatorRes
import androidx.annotation.ColorInt
import androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.contest.anim.ViewVisibilityAnimatorListener
import io.wondrous.sns.broadcast.contest.formatter.ContestPositionFormatter
import io.wondrous.sns.data.contests.SnsUserContest
import io.wondrous.sns.views.text.OutlineSpan

import com.aa.swipe.R

class ContestPreviewPositionOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ContestPreviewView {

    private val positionFormatter: ContestPositionFormatter = ContestPositionFormatter(context)
    /**
     * Pixel size given to the leading "#" of the position text; read once in init.
     */
    private val superscriptSizePx: Int
    private val outlineStrokeWidth: Float

    private val iconView: ImageView
    private val backgroundView: View
    private val positionText: TextView
    private val remainingTimeText: TextView

    private lateinit var imageLoader: SnsImageLoader
    private var item: SnsUserContest? = null
    /**
     * Built by the first playAnimation call made after measurement, then kept for later replays.
     */
    private var animator: Animator? = null
    /**
     * Attached only when the animator is created, so it must be set before the first playAnimation
     * to take effect.
     */
    private var animatorListener: Animator.AnimatorListener? = null

    private val playAnimationRunnable = Runnable { playAnimation() }

    init {
        inflate(context, R.layout.sns_broadcast_contests_preview_position_overlay_view, this)

        // Lets children draw outside their own bounds and into the padding, since the animations
        // may scale or move them.
        clipChildren = false
        clipToPadding = false

        superscriptSizePx = context.resources.getDimensionPixelSize(R.dimen.sns_contest_superscript_octothorpe)
        outlineStrokeWidth = context.resources.getDimension(R.dimen.sns_contest_position_outline_stroke_width)

        iconView = findViewById(R.id.sns_contest_icon)
        backgroundView = findViewById(R.id.sns_contest_bg)
        positionText = findViewById(R.id.sns_contest_position)
        remainingTimeText = findViewById(R.id.sns_contest_remaining_time)
    }

    /** Outlines the text and renders a leading "#" as a smaller superscript. */
    private fun formatPosition(text: CharSequence, @ColorInt strokeColor: Int): CharSequence {
        // For "#3", the outline covers both characters, while the size and superscript spans cover
        // only index 0, the "#". Text without a leading "#" gets just the outline.
        val spannable = SpannableString(text)
        spannable.setSpan(OutlineSpan(strokeColor, outlineStrokeWidth), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (text.startsWith("#")) {
            spannable.setSpan(AbsoluteSizeSpan(superscriptSizePx, false), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(SuperscriptSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    @SuppressLint("RestrictedApi")
    private fun loadAnimator(@AnimatorRes animatorRes: Int): Animator {
        return AnimatorInflaterCompat.loadAnimator(context, animatorRes)
    }

    override fun bind(item: SnsUserContest) {
        this.item = item

        val contest = item.contest

        // Without an icon URL the trophy drawable is shown directly; with one, the trophy also
        // serves as the placeholder while loading.
        if (contest.theme.iconUrl != null) {
            imageLoader.loadImage(
                contest.theme.iconUrl, iconView, SnsImageLoader.Options.builder().placeholder(R.drawable.sns_ic_contest_trophy).build()
            )
        } else {
            iconView.setImageResource(R.drawable.sns_ic_contest_trophy)
        }

        // A null position yields null text, clearing any position left from an earlier item.
        positionText.text = item.position?.let { currentPlace ->
            val positionTextRes = positionFormatter.format(currentPlace, item.contest.type)
            formatPosition(positionTextRes, item.contest.theme.outlineColor)
        }

        remainingTimeText.text = contest.remainingTime.toString()
    }

    /**
     * Each loadAnimator call inflates a new instance, so each of the three animators gets its own
     * target.
     */
    private fun createAnimatorSet(): Animator {
        val iconAnimatorSet = loadAnimator(R.animator.sns_contest_icon)
        iconAnimatorSet.target = iconView

        val rayAnimator = loadAnimator(R.animator.sns_contest_ray)
        rayAnimator.target = backgroundView
        rayAnimator.addListener(ViewVisibilityAnimatorListener(backgroundView))

        val positionAnimator = loadAnimator(R.animator.sns_contest_pill_text)
        positionAnimator.target = positionText

        return AnimatorSet().apply {
            playTogether(iconAnimatorSet, positionAnimator, rayAnimator)
        }
    }

    override fun cancelAnimation() {
        // Also removes a queued deferred start, so a view that is not yet measured will not begin
        // animating later.
        animator?.cancel()
        removeCallbacks(playAnimationRunnable)
    }

    override fun getItem(): SnsUserContest? = item

    override fun isAnimationRunning(): Boolean = animator?.isRunning ?: false

    override fun playAnimation() {
        // Drops any pending deferred start so that repeated calls leave at most one queued.
        removeCallbacks(playAnimationRunnable)
        // measuredWidth is 0 before the first layout pass. Posting moves the attempt to a later
        // main-thread message, and this repeats until the view has a width.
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
