/*
 * Shows an animated pill-shaped badge with text for two battle phases, cool-down and last call,
 * and hides itself for any other status. Assigning `status` is the entry point. For cool-down or
 * last call it calls `animateStatus`, which collapses a visible pill vertically, swaps its text,
 * background and text appearance through `applyStatusStyle`, grows it back and then pulses it. The
 * constructor reads padding, corner radius, colors and text appearances from XML attributes,
 * falling back to resources. The two lazily built pill drawables depend on those values, so they
 * can only be created after construction.
 */
package io.wondrous.sns.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.aa.swipe.R

class SnsBattlesStatusView : AppCompatTextView {
    /**
     * Padding and corner radius in pixels; left and right default to the same horizontal dimension
     * resource.
     */
    private val topPadding: Int
    private val bottomPadding: Int
    private val rightPadding: Int
    private val leftPadding: Int
    private val cornerRadius: Float
    @ColorInt
    private val lastCallColor: Int
    @ColorInt
    private val coolDownColor: Int
    @StyleRes
    private val coolDownTextAppearance: Int
    @StyleRes
    private val lastCallTextAppearance: Int

    enum class Status {
        COOL_DOWN, LAST_CALL, ACTIVE
    }

    /**
     * Only `COOL_DOWN` and `LAST_CALL` start an animation; `ACTIVE` and null fall through,
     * clearing the text and collapsing the view to `GONE` with no animation.
     */
    var status: Status? = null
        set(value) {
            field = value
            if (value != null) {
                if (value == Status.COOL_DOWN) {
                    animateStatus(Status.COOL_DOWN)
                    return
                } else if (value == Status.LAST_CALL) {
                    animateStatus(Status.LAST_CALL)
                    return
                }
            }

            text = null
            visibility = View.GONE
        }

    /**
     * Built on first use and then reused, so each status color gets one drawable per view; `lazy`
     * also defers creation until the constructor has set `cornerRadius` and the colors.
     */
    private val lastCallDrawable: ShapeDrawable by lazy {
        createPillDrawable(Status.LAST_CALL)
    }
    private val coolDownDrawable: ShapeDrawable by lazy {
        createPillDrawable(Status.COOL_DOWN)
    }

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SnsBattlesStatusView, defStyleAttr, 0)
        this.topPadding = typedArray.getDimensionPixelSize(
                R.styleable.SnsBattlesStatusView_snsPillPaddingTop,
                resources.getDimensionPixelSize(R.dimen.sns_battles_status_view_top_padding)
        )
        this.bottomPadding = typedArray.getDimensionPixelSize(
                R.styleable.SnsBattlesStatusView_snsPillPaddingBottom,
                resources.getDimensionPixelSize(R.dimen.sns_battles_status_view_bottom_padding)
        )
        this.rightPadding = typedArray.getDimensionPixelSize(
                R.styleable.SnsBattlesStatusView_snsPillPaddingRight,
                resources.getDimensionPixelSize(R.dimen.sns_battles_status_view_horizontal_padding)
        )
        this.leftPadding = typedArray.getDimensionPixelSize(
                R.styleable.SnsBattlesStatusView_snsPillPaddingLeft,
                resources.getDimensionPixelSize(R.dimen.sns_battles_status_view_horizontal_padding)
        )
        this.cornerRadius = typedArray.getDimensionPixelSize(
                R.styleable.SnsBattlesStatusView_snsPillCornerRadius,
                resources.getDimensionPixelSize(R.dimen.sns_battles_status_view_corner_radius)
        ).toFloat()
        this.lastCallColor = typedArray.getColor(
                R.styleable.SnsBattlesStatusView_snsLastCallColor,
                ResourcesCompat.getColor(resources, R.color.sns_battle_last_call_pill, null)
        )
        this.coolDownColor = typedArray.getColor(
                R.styleable.SnsBattlesStatusView_snsCooldownColor,
                ResourcesCompat.getColor(resources, R.color.sns_battle_cool_down_pill, null)
        )
        this.coolDownTextAppearance = typedArray.getResourceId(
                R.styleable.SnsBattlesStatusView_snsCooldownTextAppearance,
                R.style.Sns_Battles_StatusView_Cool_Down_TextAppearance
        )
        this.lastCallTextAppearance = typedArray.getResourceId(
                R.styleable.SnsBattlesStatusView_snsLastCallTextAppearance,
                R.style.Sns_Battles_StatusView_Last_Call_TextAppearance
        )

        typedArray.recycle()

        // Shows the last-call pill in the layout preview; this goes through the `status` setter,
        // so the preview runs the full animation path.
        if (isInEditMode) {
            status = Status.LAST_CALL
        }
    }

    /**
     * If the pill is already visible, the old style stays on screen while it collapses, and the
     * new style is applied in the scale-down end listener. Otherwise the pill is made visible and
     * styled at once, with no scale-down step. Timeline when visible: scale-down 0–500 ms,
     * scale-up 500–1000 ms, first pulse 1000–2000 ms, second pulse 2500–3500 ms.
     */
    fun animateStatus(status: Status) {
        val animatorSet = AnimatorSet()
        val scaleDownAnimator = if (this.visibility == View.VISIBLE) {
            createScaleDownAnimator().apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@SnsBattlesStatusView.applyStatusStyle(status)
                    }
                })
            }
        } else {
            this.visibility = View.VISIBLE
            applyStatusStyle(status)
            null
        }
        // Grows from a flat line to full height; when the view was hidden, this is the first
        // animation and starts at once.
        val scaleUpAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f).setDuration(500)
        val scaleUpPulse1 = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.2f, 1f)
        scaleUpPulse1.duration = 500
        // One repeat makes each pulse run twice, so a 500 ms pulse lasts 1000 ms in total.
        scaleUpPulse1.repeatCount = 1
        val scaleToPulse1 = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.2f, 1f)
        scaleToPulse1.duration = 500
        scaleToPulse1.repeatCount = 1
        val scaleUpPulse2 = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.2f, 1f)
        scaleUpPulse2.duration = 500
        scaleUpPulse2.repeatCount = 1
        // This delay counts from the end of scale-up, which also starts the first pulse; the first
        // pulse ends at 1000 ms, leaving a 500 ms pause before the second.
        scaleUpPulse2.startDelay = 1500
        val scaleToPulse2 = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.2f, 1f)
        scaleToPulse2.duration = 500
        scaleToPulse2.repeatCount = 1
        scaleToPulse2.startDelay = 1500
        animatorSet.apply {
            if (scaleDownAnimator != null) {
                // Chained only when a scale-down exists; when the view was hidden, scale-up runs
                // first.
                play(scaleDownAnimator).before(scaleUpAnimator)
            }
            // The X and Y animators of both pulses all start together after scale-up, so the pill
            // grows evenly; the second pair waits out its start delay.
            play(scaleUpPulse1)
                    .with(scaleToPulse1)
                    .with(scaleToPulse2)
                    .with(scaleUpPulse2)
                    .after(scaleUpAnimator)
        }
        animatorSet.start()
    }

    fun createScaleDownAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(this, "scaleY", 1f, 0f).setDuration(500)
    }

    /**
     * Passes eight radii (an x and y radius for each of the four corners) and no inset, giving a
     * filled rounded rectangle. As a side effect it also sets the view's padding from the
     * configured values; this runs each time a pill drawable is first created. `ACTIVE` has no
     * pill color and throws here, but `applyStatusStyle` never asks for it.
     */
    fun createPillDrawable(status: Status): ShapeDrawable {
        val outer = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
        )

        val rectF: RoundRectShape = RoundRectShape(outer, null, null)
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        return ShapeDrawable(rectF).apply {
            paint.style = Paint.Style.FILL
            paint.color = when (status) {
                Status.COOL_DOWN -> coolDownColor
                Status.LAST_CALL -> lastCallColor
                else -> throw IllegalStateException("Can not create a pill for status :" + status)
            }
        }
    }

    /**
     * Does the actual visual switch, called from `animateStatus` either at once or when scale-down
     * ends. Text, background and text appearance are replaced together, so the two pill styles
     * never mix. Any other status clears the text and hides the view.
     */
    fun applyStatusStyle(status: Status) {
        when (status) {
            Status.COOL_DOWN -> {
                setText(R.string.sns_battles_cool_down_pill)
                background = coolDownDrawable
                TextViewCompat.setTextAppearance(this, coolDownTextAppearance)
            }
            Status.LAST_CALL -> {
                setText(R.string.sns_battles_last_call_pill)
                background = lastCallDrawable
                TextViewCompat.setTextAppearance(this, lastCallTextAppearance)
            }
            else -> {
                text = null
                visibility = View.GONE
            }
        }
    }
}
