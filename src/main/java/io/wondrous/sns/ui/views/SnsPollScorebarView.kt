/*
 * Draws a two-color bar whose split point is set by the ratio of two scores, with a hard edge
 * between the colors. `updateScores` stores the scores and builds gradient stops from them. It
 * then installs a rounded `PaintDrawable` whose shader factory builds the gradient at the
 * drawable's current size. `onSizeChanged` repeats this with the stored scores, so the bar is
 * rebuilt whenever the view is resized.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.aa.swipe.R

class SnsPollScorebarView : android.view.View {
    @ColorInt
    private val leftColor: Int
    @ColorInt
    private val rightColor: Int

    /**
     * Only `updateScores` or the edit-mode preview changes these; they are kept so a resize can
     * redraw with the same values.
     */
    var leftScore: Int = 0
    private set

    var rightScore: Int = 0
    private set

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SnsPollScorebarView, defStyleAttr, 0)

        leftColor = typedArray
            .getColor(R.styleable.SnsPollScorebarView_snsLeftScorebarColor,
                      ResourcesCompat.getColor(resources, R.color.sns_polls_blue, null))
        rightColor = typedArray
            .getColor(R.styleable.SnsPollScorebarView_snsRightScorebarColor,
                      ResourcesCompat.getColor(resources, R.color.sns_polls_red, null))
        typedArray.recycle()

        if (isInEditMode) {
            // Preview values only; they are drawn when the first size change calls `updateScores`.
            leftScore = 1
            rightScore = 3
        }
    }

    /**
     * Each color is listed twice, at four stops. The middle two stops sit 0.001 apart, so the
     * change from left to right color looks like a sharp edge. Example: left 3, right 1 gives
     * total 4, threshold 0.75 and stops 0, 0.75, 0.751, 1. Left 1, right 3 gives 1 − 3/4 = 0.25
     * and stops 0, 0.249, 0.25, 1.
     */
    fun updateScores(leftScore: Int, rightScore: Int) {
        this.leftScore = leftScore
        this.rightScore = rightScore

        val totalScore = leftScore + rightScore

        val positions: FloatArray
        // Equal scores, including both zero, split at the middle without dividing, so a zero total
        // never reaches a division.
        if (leftScore == rightScore) {
            positions = floatArrayOf(0f, .499f, .5f, 1f)
        } else if (leftScore > rightScore) {
            val firstHalfThreshold = leftScore.toFloat() / totalScore
            positions = floatArrayOf(0f, firstHalfThreshold, firstHalfThreshold + .001f, 1f)
        } else {
            val secondHalfThreshold = 1 - rightScore.toFloat() / totalScore
            positions = floatArrayOf(0f, secondHalfThreshold - .001f, secondHalfThreshold, 1f)
        }

        // The factory captures `positions` and the colors; `resize` receives the drawable's own
        // width and height, so the gradient always spans the current bounds.
        val shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                return LinearGradient(
                    0f, 0f, width.toFloat(), height.toFloat(),
                    intArrayOf(leftColor, leftColor, rightColor, rightColor),
                    positions, Shader.TileMode.REPEAT
                )
            }
        }

        val drawable = PaintDrawable()
        drawable.shape = RectShape()
        drawable.shaderFactory = shaderFactory
        // The radius is in pixels and is not scaled for screen density.
        drawable.setCornerRadius(30f)

        this.background = drawable
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // all this to handle changes in view size
        updateScores(leftScore, rightScore)
    }
}
