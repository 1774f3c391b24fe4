/*
 * Clips a view's background and foreground drawing to a rounded rectangle path, which is rebuilt
 * from the view size whenever that size changes.
 */
package io.wondrous.sns.views.delegates

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import kotlin.math.min

class RoundClipDelegate(var cornerRadius: Float = 0f) : ViewDelegate() {
    private val clipPath = Path()
    private val bounds = RectF()

    override fun beginBackgroundClip(canvas: Canvas) {
        // Saving first lets the matching end call's restore drop the clip, so begin and end calls
        // must be paired.
        canvas.save()
        canvas.clipPath(clipPath)
    }

    override fun endBackgroundClip(canvas: Canvas) {
        canvas.restore()
    }

    override fun beginForegroundClip(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clipPath)
    }

    override fun endForegroundClip(canvas: Canvas) {
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Zero means fully rounded ends, and the computed value is stored, so later size changes
        // keep the first half height.
        if (cornerRadius == 0f) {
            cornerRadius = h / 2f
        }
        // if cornerRadius > h / 2f the corners overlap and the path becomes wrong
        val radius = min(cornerRadius, h / 2f)

        // Without the reset, each size change would add another rectangle to the old path.
        clipPath.reset()
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        clipPath.close()
    }
}
