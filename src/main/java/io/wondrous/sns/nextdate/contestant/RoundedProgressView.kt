/*
 * Draws a horizontal progress bar in three layers: a rounded background in a solid colour, a
 * rounded fill as wide as width times currentProgress, and a rounded shine overlay inset by the
 * shine paddings. The fill and shine colours come from gradient drawables that onSizeChanged
 * rasterises into one-pixel strips and wraps in clamped bitmap shaders. onSizeChanged must
 * therefore run before the first onDraw, which also needs the rects it creates. animateToProgress
 * changes currentProgress, either at once or through a 500 ms decelerating animator, and each
 * change triggers a redraw.
 */
package io.wondrous.sns.nextdate.contestant

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader.TileMode.CLAMP
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.annotation.FloatRange

import com.aa.swipe.R

import androidx.core.content.ContextCompat

import kotlin.math.acos

/**
 * A view which represents a progress bar of rounded corners, shining edges, customizable colors
 * and corner radius. It has default backgrounds and gradients
 */
class RoundedProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Held so a new call can cancel an animation still running; otherwise two animators would
     * write currentProgress.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * Fraction of the width that is filled, normally 0..1.
     */
    private var currentProgress = PROGRESS_MIN

    private lateinit var progressRect: RectF
    private lateinit var backgroundRect: RectF
    private lateinit var shineRect: RectF
    /**
     * Lazy so cornerRadius is read on first draw, after init has assigned it; an eager initializer
     * here would run before init and see 0.
     */
    private val arcRectLazy = lazy {
        RectF(0f, 0f, cornerRadius * 2, cornerRadius * 2)
    }

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
    }
    private val progressPaint = Paint()
    private val shinePaint = Paint()

    private val progressGradient: Drawable
    private val shineGradient: Drawable

    private val shinePaddingTop: Float
    private val shinePaddingRight: Float
    private val shinePaddingBottom: Float
    private val shinePaddingLeft: Float
    private val cornerRadius: Float

    private val progressPixelWidth: Float
        get() = width * currentProgress

    private val arcRect: RectF
        get() = arcRectLazy.value

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.SnsRoundedProgressView, defStyleAttr, 0
        ).apply {
            // The !! throws during inflation if neither the attribute nor the default drawable
            // resolves.
            progressGradient = (
                    getDrawable(R.styleable.SnsRoundedProgressView_snsProgressGradient)
                        ?: ContextCompat.getDrawable(context, R.drawable.sns_next_date_progress_gradient)
                    )!!

            shineGradient = (
                    getDrawable(R.styleable.SnsRoundedProgressView_snsShineGradient)
                        ?: ContextCompat.getDrawable(context, R.drawable.sns_next_date_progress_shine_gradient)
                    )!!

            // Paddings default to 0, so without them the shine covers the whole view.
            shinePaddingTop = getDimension(R.styleable.SnsRoundedProgressView_snsShinePaddingTop, 0f)
            shinePaddingBottom = getDimension(R.styleable.SnsRoundedProgressView_snsShinePaddingBottom, 0f)
            shinePaddingRight = getDimension(R.styleable.SnsRoundedProgressView_snsShinePaddingRight, 0f)
            shinePaddingLeft = getDimension(R.styleable.SnsRoundedProgressView_snsShinePaddingLeft, 0f)

            backgroundPaint.apply {
                color = getColor(
                    R.styleable.SnsRoundedProgressView_snsBackgroundColor,
                    ContextCompat.getColor(context, R.color.sns_next_date_progress_background_color)
                )
            }

            cornerRadius = getDimension(
                R.styleable.SnsRoundedProgressView_snsCornersRadius,
                resources.getDimension(R.dimen.sns_next_date_progress_corners_radius)
            )

            // The typed array is recycled only after every attribute has been read.
            recycle()
        }
    }

    /**
     * Draws the gradient into a bitmap one pixel tall and as wide as the view, and CLAMP repeats
     * that row down the full height, so only the horizontal variation of the gradient is kept.
     * Because the bitmap spans the whole view, the fill shows the part of the gradient under it
     * rather than the whole gradient squeezed into the fill width.
     */
    private fun buildProgressShader() {
        val cacheBitmap = Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888)
        val cacheCanvas = Canvas(cacheBitmap)
        progressGradient.setBounds(0, 0, cacheCanvas.width, cacheCanvas.height)
        progressGradient.draw(cacheCanvas)
        progressPaint.apply {
            isAntiAlias = true
            shader = BitmapShader(cacheBitmap, CLAMP, CLAMP)
        }
    }

    /**
     * Works like buildProgressShader but on a one-pixel-wide column, so the shine keeps only the
     * vertical variation and CLAMP spreads it across the width.
     */
    private fun buildShineShader() {
        val cacheBitmap = Bitmap.createBitmap(1, height, Bitmap.Config.ARGB_8888)
        val cacheCanvas = Canvas(cacheBitmap)
        shineGradient.setBounds(0, 0, cacheCanvas.width, cacheCanvas.height)
        shineGradient.draw(cacheCanvas)
        shinePaint.apply {
            isAntiAlias = true
            shader = BitmapShader(cacheBitmap, CLAMP, CLAMP)
        }
    }

    /**
     * The range is only an annotation and values are not clamped. An animation starts from
     * currentProgress, which can be a value reached midway by the animator just cancelled.
     */
    fun animateToProgress(@FloatRange(from = PROGRESS_MIN_DOUBLE, to = PROGRESS_MAX_DOUBLE) progress: Float, animated: Boolean) {
        progressAnimator?.cancel()
        if (animated) {
            progressAnimator = ValueAnimator.ofFloat(currentProgress, progress).apply {
                addUpdateListener { animation -> currentProgress = animation.animatedValue as Float; invalidate() }
                duration = 500L
                interpolator = DecelerateInterpolator()
                start()
            }
        } else {
            currentProgress = progress
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)
        val progressPixelWidth = progressPixelWidth
        // Below cornerRadius a rounded rect with that radius cannot fit, so the fill is drawn as a
        // lens made of two circular segments.
        if (progressPixelWidth < cornerRadius) {
            // Half-angle of the chord where the circle of radius r meets x = w. With r = 10 and w
            // = 5, acos(0.5) = 60°, so the arc runs from 120° to 240° and, with useCenter false
            // and the default fill style, fills the segment left of the chord. At w = 0 the sweep
            // is 0 and nothing is drawn.
            val angle = Math.toDegrees(acos((cornerRadius - progressPixelWidth).toDouble() / cornerRadius)).toFloat()
            val startAngle = 180 - angle
            val sweepAngle = angle * 2
            canvas.drawArc(arcRect, startAngle, sweepAngle, false, progressPaint)
            canvas.save()
            // Mirrors about a vertical line near the chord, so the same segment is drawn facing
            // the other way and closes the shape on the right.
            canvas.scale(-1F, 1F, progressPixelWidth - 1, (height / 2).toFloat())
            canvas.drawArc(arcRect, startAngle, sweepAngle, false, progressPaint)
            canvas.restore()
        } else {
            // Only right changes; left, top and bottom stay as set in onSizeChanged.
            progressRect.right = progressPixelWidth
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
        }

        canvas.drawRoundRect(shineRect, cornerRadius, cornerRadius, shinePaint)
    }

    /**
     * Rebuilds the rects and both shaders, because the shader bitmaps are sized from width and
     * height.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        progressRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        backgroundRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        shineRect = RectF(shinePaddingLeft, shinePaddingTop, width - shinePaddingRight, height - shinePaddingBottom)
        buildProgressShader()
        buildShineShader()
    }

    private companion object {
        private const val PROGRESS_MIN = 0f
        private const val PROGRESS_MIN_DOUBLE = 0.0
        private const val PROGRESS_MAX_DOUBLE = 1.0
    }
}
