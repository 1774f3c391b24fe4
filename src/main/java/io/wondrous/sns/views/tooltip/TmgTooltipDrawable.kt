/*
 * Draws a filled rounded-rectangle bubble with a triangular pointer on its bottom edge and an
 * optional drop shadow. The setters store geometry and shadow values, and setShadow turns the
 * shadow offsets into shadowPadding. onBoundsChange removes that padding from the bounds, and
 * buildPath then rebuilds the single Path that draw fills. From API 28 the shadow is a shadow
 * layer on the main paint. On older versions draw first fills the same path with shadowPaint,
 * shifted by the shadow offset.
 */
package io.wondrous.sns.views.tooltip

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.content.res.Resources
import android.os.Build
import androidx.annotation.ColorInt

/**
 * A tooltip bubble drawable. The pointer is at the bottom of the bubble. The bubble includes
 * optional drop shadow.
 */
class TmgTooltipDrawable : Drawable() {

    /**
     * Bubble area left after removing shadowPadding from the drawable bounds; it is set only in
     * onBoundsChange.
     */
    private val bounds = RectF()

    @ColorInt
    private var backgroundColor: Int = Color.RED

    private var paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = backgroundColor
    }
    /**
     * Copies paint's anti-alias, fill style and initial color; setShadow replaces the color, and
     * draw uses it only below API 28.
     */
    private var shadowPaint = Paint(paint)
    private var path = Path().apply {
        fillType = Path.FillType.EVEN_ODD
    }

    /**
     * Room reserved on each side for the shadow, filled in by setShadow.
     */
    private var shadowPadding = Rect()

    /**
     * Defaults are dp scaled by the system density, so 15 at density 2 gives 30 px.
     */
    private var cornerRadius: Float = 15f.toPixels()
    private var arrowHeight: Float = 10f.toPixels()
    private var arrowWidth: Float = 20f.toPixels()
    /**
     * 0 puts the pointer's left edge where the bottom-left corner curve ends, and 1 puts its right
     * edge where the bottom-right curve begins; 0.5 centres it.
     */
    private var arrowPositionPercent: Float = 0.5f

    private var shadowRadius: Float = 0f
    private var shadowDx: Float = 0f
    private var shadowDy: Float = 0f

    /**
     * These geometry setters do not rebuild the path, so they take effect at the next
     * onBoundsChange.
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
    }

    fun setArrowHeight(height: Float) {
        arrowHeight = height
    }

    fun setArrowWidth(width: Float) {
        arrowWidth = width
    }

    fun setArrowPositionPercent(positionPercent: Float) {
        arrowPositionPercent = positionPercent
    }

    val contentPadding = Rect()

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        contentPadding.set(left, top, right, bottom)
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        // Alpha and color filter reach only the main paint, not shadowPaint.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int {
        // Smallest width holding both corners plus paddings; radius 30, content padding 10 and 10,
        // no shadow gives 80.
        return (2 * cornerRadius).toInt() +
            contentPadding.left +
            contentPadding.right +
            shadowPadding.left +
            shadowPadding.right
    }

    override fun getIntrinsicHeight(): Int {
        return (cornerRadius * 2 + arrowHeight).toInt() +
            contentPadding.top +
            contentPadding.bottom +
            shadowPadding.top +
            shadowPadding.bottom
    }

    override fun getPadding(padding: Rect): Boolean {
        padding.set(contentPadding)
        padding.left += shadowPadding.left
        padding.top += shadowPadding.top
        padding.right += shadowPadding.right
        padding.bottom += shadowPadding.bottom
        // Adds the pointer height at the bottom so content sits inside the body, above the
        // pointer.
        padding.bottom += arrowHeight.toInt()
        return true
    }

    fun setShadow(radius: Float, dx: Float, dy: Float, @ColorInt color: Int) {
        this.shadowRadius = radius
        this.shadowDx = dx
        this.shadowDy = dy
        // Offsets shift the padding toward the shadow's side; radius 8 with dy 4 gives top 4 and
        // bottom 12.
        shadowPadding.left = (radius - dx).toInt()
        shadowPadding.top = (radius - dy).toInt()
        shadowPadding.right = (radius + dx).toInt()
        shadowPadding.bottom = (radius + dy).toInt()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            paint.setShadowLayer(radius, dx, dy, color)
        } else {
            shadowPaint.color = color
        }
        invalidateSelf()
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        backgroundColor = color
        paint.color = color
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val segmentCorner = cornerRadius
        // Shrinks the area so the shadow fits inside the drawable bounds.
        this.bounds.set(bounds)
        this.bounds.left += shadowPadding.left
        this.bounds.top += shadowPadding.top
        this.bounds.right -= shadowPadding.right
        this.bounds.bottom -= shadowPadding.bottom
        buildPath(
            this.bounds,
            segmentCorner,
            segmentCorner,
            segmentCorner,
            segmentCorner
        )
    }

    override fun draw(canvas: Canvas) {
        // The fallback shadow is a solid offset copy with no blur; restoreToCount in finally keeps
        // the translation off the body fill.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val count = canvas.save()
            try {
                canvas.translate(shadowDx, shadowDy)
                canvas.drawPath(path, shadowPaint)
            } finally {
                canvas.restoreToCount(count)
            }
        }
        canvas.drawPath(path, paint)
    }

    private fun buildPath(
        bounds: RectF,
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomRightRadius: Float,
        bottomLeftRadius: Float
    ) {
        // The body ends arrowHeight above the bottom, where the pointer tip sits.
        val bottom = bounds.bottom - arrowHeight
        val arrowHalfWidth = arrowWidth / 2
        // Width 200, radii 15, pointer width 20 and percent 0.5 give position 75 and a centre at
        // left + 100.
        val position = (bounds.width() - bottomLeftRadius - bottomRightRadius - arrowWidth) * arrowPositionPercent
        val arrowCenter = bounds.left + bottomRightRadius + arrowHalfWidth + position
        path.reset()
        // Traced clockwise from the top-left, with each corner a quadratic curve whose control
        // point is the rectangle corner.
        path.moveTo(bounds.left + topLeftRadius, bounds.top)
        path.lineTo(bounds.right - topRightRadius, bounds.top)
        path.quadTo(bounds.right, bounds.top, bounds.right, bounds.top + topRightRadius)
        path.lineTo(bounds.right, bottom - bottomRightRadius)
        path.quadTo(bounds.right, bottom, bounds.right - bottomRightRadius, bottom)
        // The pointer is cut into the bottom edge while the path runs right to left.
        path.lineTo(arrowCenter - arrowHalfWidth, bottom)
        path.lineTo(arrowCenter, bottom + arrowHeight)
        path.lineTo(arrowCenter + arrowHalfWidth, bottom)
        path.lineTo(bounds.left + bottomLeftRadius, bottom)
        path.quadTo(bounds.left, bottom, bounds.left, bottom - bottomLeftRadius)
        path.lineTo(bounds.left, bounds.top + topLeftRadius)
        path.quadTo(bounds.left, bounds.top, bounds.left + topLeftRadius, bounds.top)
        path.close()
    }

    /**
     * Uses the system display density, not that of any Context.
     */
    private fun Number.toPixels() = toFloat() * Resources.getSystem().displayMetrics.density
}
