/*
 * Clips every child to a rounded rectangle whose right edge reaches one corner radius past the
 * view, so the left end shows a rounded cap while the right side is cut straight. The path is
 * rebuilt in onLayout when the size changes and applied in drawChild before each child draws.
 */
package io.wondrous.sns.broadcast.contest.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.aa.swipe.R

/**
 * Clip all children by pill path, which is slightly wider than the viewing rect
 */
class ContestPillClipView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    private var clipPath: Path? = null
    private val bounds = RectF()
    private val cornerRadius = resources.getDimension(R.dimen.sns_contest_text_pill_radius)

    private fun buildPillPath(width: Float, height: Float): Path {
        // Width plus radius, e.g. 200 wide with radius 20 gives a rect 220 wide.
        bounds.set(0f, 0f, width + cornerRadius, height)
        val clipPath = Path()

        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        return clipPath
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // Before the first layout clipPath is null, so children draw unclipped.
        clipPath?.run { canvas.clipPath(this) }
        return super.drawChild(canvas, child, drawingTime)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            val width = (right - left).toFloat()
            val height = (bottom - top).toFloat()

            if (width != bounds.width() || height != bounds.height()) {
                clipPath = buildPillPath(width, height)
            }
        }
    }
}
