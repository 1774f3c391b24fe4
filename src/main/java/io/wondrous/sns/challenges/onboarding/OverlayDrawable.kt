/*
 * Draws a tint over its whole canvas with a circle whose look is set by a second paint. The
 * background is drawn first, then the circle in DST_ATOP mode, so inside the circle the alpha
 * comes from the hole paint.
 */
package io.wondrous.sns.challenges.onboarding

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class OverlayDrawable(@ColorInt backgroundColor: Int) : Drawable() {

    /**
     * Writing these directly does not redraw; setCircle sets both and invalidates.
     */
    var radius = 0f
    var center = Point()

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
    }

    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
    }

    /**
     * Stores the Point by reference, so later changes to it show only after the next redraw.
     */
    fun setCircle(location: Point, radius: Float) {
        this.center = location
        this.radius = radius
        invalidateSelf()
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        backgroundPaint.color = color
        invalidateSelf()
    }

    fun setHoleColor(@ColorInt color: Int) {
        holePaint.color = color
        invalidateSelf()
    }

    /**
     * The circle must come after the background, because DST_ATOP works on pixels that are already
     * drawn.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawPaint(backgroundPaint)
        canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), radius, holePaint)
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * Alpha and the colour filter reach only the background paint, never the hole.
     */
    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
    }
}
