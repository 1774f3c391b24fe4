/*
 * Draws the span's drawable at x, moved down by an offset built from the line bottom, the
 * drawable's bottom and the font ascent and descent; save and restore keep the translation from
 * affecting later drawing.
 */
package io.wondrous.sns

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import io.wondrous.sns.util.BaseImageSpan

class ResizedCenteredImageSpan(drawable: Drawable) : BaseImageSpan(drawable) {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = getSpanDrawable()
        canvas.save()
        val bounds = drawable.bounds
        val fontMetricsInt = paint.fontMetricsInt
        val fontDescent = fontMetricsInt.descent
        val fontAscent = fontMetricsInt.ascent
        // Example: bottom 100, bounds.bottom 60, descent 10, ascent -30 gives 100 - 60 + (60 - 10
        // - 30) / 2 = 50.
        val transY = bottom - drawable.bounds.bottom + (bounds.bottom - fontDescent + fontAscent) / 2

        canvas.translate(x, transY.toFloat())

        drawable.draw(canvas)
        canvas.restore()
    }
}
