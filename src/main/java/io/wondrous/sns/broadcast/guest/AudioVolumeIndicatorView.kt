/*
 * Draws a vertical pill-shaped volume meter that fills from the bottom in proportion to area.
 * onLayout runs updateGeometry, which sets the bounds and areas. Each volumeLevel assignment calls
 * updateShape, which rebuilds up to three shapes (a bottom half-circle segment, a middle rectangle
 * and a top half-circle band) and invalidates. onDraw then paints whichever shapes are flagged.
 */
package io.wondrous.sns.broadcast.guest

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Property
import android.view.View
import com.aa.swipe.R
import com.meetme.util.android.FloatProperty
import androidx.core.content.ContextCompat
import io.wondrous.sns.util.ThemeUtils
import kotlin.math.sin

class AudioVolumeIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, ThemeUtils.resolveAttribute(context, R.attr.snsBroadcastMultiGuestAudioVolumeIndicatorColor).resourceId)
        style = Paint.Style.FILL
    }

    /**
     * Stays false until updateGeometry succeeds; updateShape and onDraw do nothing before then.
     */
    private var sized: Boolean = false

    private var hasTopArc: Boolean = false
    private val topPath = Path()
    private val topBounds = RectF()

    private var hasVolumeArc: Boolean = false
    private val bottomPath = Path()
    private val bottomBounds = RectF()

    private var hasMiddleRect: Boolean = false
    private val middleRect = RectF()

    private var volumeHeight = 0f
    private var totalHeight = 0f
    private var halfCircleArea = 0f
    private var rectangleArea = 0f

    /**
     * Clamped to 0..1 (1.4 becomes 1). Every assignment rebuilds the shapes, even when the value
     * is unchanged.
     */
    var volumeLevel = 0f
        set(value) {
            field = when {
                value > 1 -> 1f
                value < 0 -> 0f
                else -> value
            }
            updateShape()
        }

    /**
     * Returns 0 inside the bottom half-circle, where it goes unused. Once the top half-circle
     * starts filling it returns width / 2. Otherwise it rises from height - width / 2 by the
     * filled rectangle area divided by width.
     */
    private fun getMiddleRectangleTop() = when {
        volumeHeight <= halfCircleArea -> 0f

        volumeHeight >= totalHeight - halfCircleArea -> (width / 2).toFloat()

        else -> {
            val volumeHeightDelta = volumeHeight - halfCircleArea
            val rectangleHeight = height - width / 2
            rectangleHeight - volumeHeightDelta / width
        }
    }

    // The fill rises through the bottom half-circle, then the middle rectangle, then the top half-circle
    fun updateShape() {
        if (!sized) {
            return
        }
        // totalHeight is an area, so volumeLevel scales filled area. Width 10, height 30:
        // half-circle ≈ 39.27, total ≈ 278.54; level 0.5 gives ≈ 139.27, so the rectangle top is
        // 25 - 100 / 10 = 15.
        volumeHeight = totalHeight * volumeLevel
        if (volumeHeight > 0) {
            val arcAngle = computeArcAngle(volumeHeight)
            bottomPath.reset()
            // The sweep is centred on 90°, the bottom in Android's clockwise angles, so closing
            // the path gives a horizontal chord; a sweep of 130° starts at 25°.
            bottomPath.arcTo(bottomBounds, ((180 - arcAngle) / 2), arcAngle)
            bottomPath.close()
            hasVolumeArc = true
        } else {
            hasVolumeArc = false
        }
        // The rectangle appears only after the bottom half-circle is full.
        if (volumeHeight > halfCircleArea) {
            middleRect.top = getMiddleRectangleTop()
            hasMiddleRect = true
        } else {
            hasMiddleRect = false
        }
        // The top band appears once less than one half-circle's area is left unfilled.
        if (volumeHeight > totalHeight - halfCircleArea) {
            topPath.reset()
            if (volumeHeight < totalHeight) {
                val arcAngle = computeArcAngle(totalHeight - volumeHeight)
                // With an empty cap of half the half-circle area, arcAngle is 130 and
                // mirroredAngle is -25, so the outline sweeps from 0° to -25° on the right and
                // from -155° to -180° on the left.
                val mirroredAngle = ((arcAngle - 180) / 2).toFloat()
                val dx = (width * sin(-mirroredAngle * Math.PI / 180)).toFloat()

                topPath.arcTo(topBounds, 0f, mirroredAngle)
                topPath.rLineTo(-dx, 0f)
                topPath.arcTo(topBounds, -mirroredAngle - 180f, mirroredAngle)
            } else {
                // When full, the path sweeps counter-clockwise from 0° over the top to -180°.
                topPath.arcTo(topBounds, 0f, -180f)
            }
            topPath.close()
            hasTopArc = true
        } else {
            hasTopArc = false
        }

        invalidate()
    }

    // Approximates the sweep angle of a half-circle segment holding the given area
    fun computeArcAngle(segmentArea: Float) =
        when {
            // Worked values: progress 0.5 gives 130°, progress 0.05 gives 180 - 130 × 0.95 =
            // 56.5°, and 0.01 or less gives 0, which is an empty sweep.
            segmentArea >= halfCircleArea -> 180f

            else -> {
                val progress = segmentArea / halfCircleArea
                when {
                    progress > 0.1f -> 180 - 100 * (1 - progress)

                    progress > 0.01f -> 180 - 130 * (1 - progress)

                    else -> 0f
                }
            }
        }

    fun resetVolumeLevel() {
        volumeLevel = 0f
    }

    fun updateGeometry() {
        // Only tall or square views are measured; a wider view returns early and keeps sized as it
        // was.
        if (width > height) {
            return
        }
        // Paths are not rebuilt here, so the new sizes appear only at the next updateShape call.
        halfCircleArea = (width * width * Math.PI / 8).toFloat()
        rectangleArea = ((height - width) * width).toFloat()
        totalHeight = halfCircleArea * 2 + rectangleArea

        // Left edges and topBounds.top keep RectF's default of 0, which makes bottomBounds the w×w
        // square at the bottom and topBounds the w×w square at the top.
        bottomBounds.top = (height - width).toFloat()
        bottomBounds.right = width.toFloat()
        bottomBounds.bottom = height.toFloat()

        middleRect.right = width.toFloat()
        middleRect.bottom = (height - width / 2).toFloat()

        topBounds.right = width.toFloat()
        topBounds.bottom = width.toFloat()

        sized = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!sized) {
            return
        }
        if (hasVolumeArc) {
            canvas.drawPath(bottomPath, paint)
        }
        if (hasMiddleRect) {
            canvas.drawRect(middleRect, paint)
        }
        if (hasTopArc) {
            canvas.drawPath(topPath, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (width > 0) {
            updateGeometry()
        }
    }

    companion object {

        @JvmField
        val VOLUME_LEVEL: Property<AudioVolumeIndicatorView, Float> = object : FloatProperty<AudioVolumeIndicatorView>("volumeLevel") {
            override fun applyValue(view: AudioVolumeIndicatorView, value: Float) {
                view.volumeLevel = value
            }

            override fun get(view: AudioVolumeIndicatorView) = view.volumeLevel
        }
    }
}
