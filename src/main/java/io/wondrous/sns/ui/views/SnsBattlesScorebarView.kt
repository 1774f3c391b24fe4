/*
 * A plain view that draws two scores as a two-colour gradient background, and the point where the
 * colours meet follows each side's share of the total. Colours come from attributes with blue and
 * red defaults. setScores stores the scores and rebuilds the background, and a size change calls
 * it again with the stored values so the layout editor's sample scores appear.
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
import io.wondrous.sns.util.extensions.isLayoutRTL

class SnsBattlesScorebarView : View {

    @ColorInt
    val leftScoreColor: Int

    @ColorInt
    val rightScoreColor: Int

    private var leftScore: Int = 0
    private var rightScore: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, com.aa.swipe.R.styleable.SnsBattlesScorebarView, defStyleAttr, 0)
        leftScoreColor = array.getColor(
            com.aa.swipe.R.styleable.SnsBattlesScorebarView_snsLeftScoreColor,
            ResourcesCompat.getColor(resources, com.aa.swipe.R.color.sns_battle_challenger_blue, null)
        )
        rightScoreColor = array.getColor(
            com.aa.swipe.R.styleable.SnsBattlesScorebarView_snsRightScoreColor,
            ResourcesCompat.getColor(resources, com.aa.swipe.R.color.sns_battle_challenger_red, null)
        )
        array.recycle()
        if (isInEditMode) {
            leftScore = 100
            rightScore = 200
        }
    }

    fun setScores(newLeftScore: Int, newRightScore: Int) {
        this.leftScore = newLeftScore
        this.rightScore = newRightScore
        val stops: FloatArray
        val total = newLeftScore + newRightScore
        // Equal scores, including 0 and 0, take this branch, which also keeps the divisions below
        // from dividing by a zero total.
        if (newLeftScore == newRightScore) {
            // half and half with large stop area.
            stops = floatArrayOf(0.0f, 0.47f, 0.53f, 1.0f)
        } else if (newLeftScore > newRightScore) {
            // Left 300 and right 100 give a total of 400 and a mid of 0.75, so the stops are 0,
            // 0.75, 0.81, 1 and the colours blend between 0.75 and 0.81.
            val mid = newLeftScore.toFloat() / total
            val offset = 0.06f
            stops = floatArrayOf(0f, mid, mid + offset, 1.0f)
        } else {
            // Left 100 and right 300 give a mid of 1 minus 0.75, which is 0.25, so the stops are
            // 0, 0.19, 0.25, 1 and the blend band sits before the split.
            val mid = 1f - newRightScore.toFloat() / total
            val offset = 0.06f
            stops = floatArrayOf(0f, mid - offset, mid, 1.0f)
        }

        val shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                // Layout direction is read when the shader is built, so it is taken at each resize
                // and not when the scores are set.
                val isRTL = isLayoutRTL()
                val color = intArrayOf(
                    leftScoreColor,
                    leftScoreColor,
                    rightScoreColor,
                    rightScoreColor
                )
                // The gradient runs from the top-left corner to the bottom-right corner. In
                // right-to-left layouts the colours are reversed and the middle stops mirrored, so
                // stops 0, 0.75, 0.81, 1 become 0, 0.19, 0.25, 1.
                return LinearGradient(
                    0f, 0f, width.toFloat(), height.toFloat(),
                    if (isRTL) color.reversedArray() else color,
                    if (isRTL) floatArrayOf(
                        0f, 1 - stops[2], 1 - stops[1], 1.0f
                    ) else stops,
                    Shader.TileMode.REPEAT
                )
            }
        }
        PaintDrawable().apply {
            shape = RectShape()
            setShaderFactory(shaderFactory)
            // Each call replaces the background with a new drawable that holds this shader
            // factory.
            background = this
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilding here applies the current scores at the new size.
        setScores(leftScore, rightScore)
    }
}
