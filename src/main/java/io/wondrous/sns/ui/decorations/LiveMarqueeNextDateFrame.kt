/*
 * Draws a text label centred horizontally near the bottom of a child view and hands frame drawing
 * to a wrapped strategy. The bottom padding and Paint are resolved from resources once, at
 * construction. Subclasses therefore pass only a colour, a label string and the frame delegate.
 */
package io.wondrous.sns.ui.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.aa.swipe.R

open class LiveMarqueeNextDateFrame(
    context: Context,
    @ColorRes labelTextColorId: Int,
    private val labelName: String,
    private val delegate: DrawDecorationStrategy
) : DrawDecorationStrategy {

    /**
     * Distance from the child's bottom edge up to the text baseline.
     */
    private val labelBottomPadding: Float = context.resources.getDimension(R.dimen.sns_next_date_grid_decoration_label_text_bottom_padding)
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        textSize = context.resources.getDimension(R.dimen.sns_next_date_marquee_label_text_size)
        color = ContextCompat.getColor(context, labelTextColorId)
    }

    override fun drawLabel(child: View, canvas: Canvas) {
        // Integer midpoint, so left 100 and right 301 gives 200. Paint.Align.CENTER centres the
        // text on it, and the y value is the baseline, labelBottomPadding above child.bottom.
        val midX = (child.left + child.right) / 2
        canvas.drawText(
            labelName,
            midX.toFloat(),
            child.bottom - labelBottomPadding,
            paint
        )
    }

    /**
     * Frame drawing is entirely the delegate's. This class adds only the label.
     */
    override fun drawFrame(child: View, canvas: Canvas) {
        delegate.drawFrame(child, canvas)
    }
}
