package io.wondrous.sns.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * A drawable which draws evenly spaced stripes.
 */
class SnsStripeDrawable private constructor(private val state: StripeState) : Drawable() {
    /**
     * Creates a [SnsStripeDrawable] drawing [stripeCount] + 1 evenly spaced stripes.
     *
     * @param stripeCount the number of stripes composing the drawable
     */
    constructor(stripeCount: Int) : this(StripeState(stripeCount))

    /**
     * Rebuilds the stripes making up this drawable from its current bounds.
     */
    fun rebuildStripes() {
        state.stripes.clear()
        // A count of 0 leaves the list empty and avoids dividing by zero below.
        if (state.count == 0) {
            return
        }

        // Each stripe is half a gap wide and full height, and count + 1 stripes are made. For
        // width 100 and count 4, the gap is 25 and the stripes are 12.5 wide with left edges at 0,
        // 25, 50, 75 and 100.
        val gap = bounds.width().toFloat() / state.count
        var rect = RectF(bounds)
        rect.right = rect.left + (gap / 2F)
        state.stripes.apply {
            add(rect)
            for (i in 0 until state.count) {
                // Each stripe is a fresh copy, so list entries never share one RectF.
                rect = RectF(rect).apply {
                    offset(gap, 0F)
                }
                add(rect)
            }
        }
    }

    /**
     * Sets the color of the stripes.
     */
    fun setStripeColor(@ColorInt color: Int) {
        state.paint.color = color
        state.colorAlpha = Color.alpha(color)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        state.stripes.forEach {
            canvas.drawRect(it, state.paint)
        }
    }

    override fun getAlpha(): Int {
        return state.alpha
    }

    override fun getOpacity(): Int {
        val paint = state.paint
        return when {
            paint.xfermode != null -> PixelFormat.TRANSLUCENT
            paint.alpha == 0 -> PixelFormat.TRANSPARENT
            paint.alpha == 255 -> PixelFormat.OPAQUE
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        rebuildStripes()
    }

    override fun setAlpha(alpha: Int) {
        state.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        state.paint.colorFilter = colorFilter
        invalidateSelf()
    }

    class StripeState(count: Int = 0, paint: Paint? = null) : Drawable.ConstantState() {

        var count: Int = count
        val paint: Paint = paint ?: Paint(Paint.ANTI_ALIAS_FLAG)
        var stripes: MutableList<RectF> = ArrayList()
        /** The stripe colour's own alpha, which [alpha] scales. */
        var colorAlpha = this.paint.alpha
        var alpha = 255
            set(value) {
                // Scales the stripe colour's own alpha rather than the paint's current alpha, so
                // calls do not compound (a transparent colour stays transparent).
                // Adding alpha ushr 7 makes 255 act as 256, which keeps src unchanged. src 255
                // with alpha 128 gives 128.
                paint.alpha = blendAlpha(colorAlpha, value)
                field = value
            }

        /**
         * Shares src's Paint instance, while stripes and alpha start fresh.
         */
        constructor(src: StripeState) : this(src.count, src.paint)

        private fun blendAlpha(src: Int, alpha: Int): Int {
            return src * ((alpha) + (alpha ushr 7)) ushr 8
        }

        /**
         * Drawables made from this state share its stripes and paint.
         */
        override fun newDrawable(): Drawable = SnsStripeDrawable(this)

        override fun getChangingConfigurations(): Int = 0

        companion object
    }
}
