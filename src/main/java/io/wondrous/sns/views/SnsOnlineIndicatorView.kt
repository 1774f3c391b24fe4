/*
 * Draws a round indicator: a circle in the fill colour, ringed by the stroke colour when the
 * styled stroke width is positive. Colours and width are read once from style attributes, with
 * magenta used when a colour is unset, and the centre comes from the view's size.
 */
package io.wondrous.sns.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmOverloads
import com.aa.swipe.R

class SnsOnlineIndicatorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = R.style.Sns_OnlineIndicator
) : View(context, attributeSet, defStyle) {

    private val strokeWidth: Float
    private val strokePaint = Paint()
    private val fillPaint = Paint()

    private var centerX: Float = 0f
    private var centerY: Float = 0f

    init {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.SnsOnlineIndicatorView,
            defStyle,
            defStyleRes
        ).apply {
            strokeWidth = getFloat(R.styleable.SnsOnlineIndicatorView_android_strokeWidth, 0F)
            strokePaint.color = getColor(R.styleable.SnsOnlineIndicatorView_android_strokeColor, Color.MAGENTA)
            fillPaint.color = getColor(R.styleable.SnsOnlineIndicatorView_android_fillColor, Color.MAGENTA)
            recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Nothing is drawn until a size change has set a positive centre. The radius is centerX,
        // so the circle spans the width: a 20-pixel-wide view with stroke width 2 gets an outer
        // radius of 10 and a fill radius of 8, leaving a 2-pixel ring.
        if (centerX <= 0 || centerY <= 0) return

        val save = canvas.save()
        if (strokeWidth > 0) canvas.drawCircle(centerX, centerY, centerX, strokePaint)
        canvas.drawCircle(centerX, centerY, centerX - strokeWidth, fillPaint)
        canvas.restoreToCount(save)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = (measuredWidth / 2).toFloat()
        centerY = (measuredHeight / 2).toFloat()
    }
}
