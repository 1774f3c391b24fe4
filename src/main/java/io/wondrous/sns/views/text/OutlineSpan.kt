/*
 * Draws the span twice with the same paint: first as a stroke of the span's own width and color,
 * then as a fill in the paint's own color. The fill covers the inner half of the stroke, so the
 * outline shows around the glyphs. The paint is changed in place, so each setting the stroke pass
 * touches is saved first and put back afterwards.
 */
package io.wondrous.sns.views.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

/**
 * Draws the spanned text with an outline of [strokeColor] and [strokeWidth] pixels around the
 * glyphs, then the text itself in its own color on top.
 */
class OutlineSpan(
    @ColorInt private val strokeColor: Int,
    private val strokeWidth: Float
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Filling fm gives the line the paint's own ascent and descent; the returned width is the
        // text's advance alone and is not widened for the stroke.
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Saved so that the fill pass, and any text drawn after this span with the same paint, see
        // the caller's settings.
        val textColor = paint.color
        val style = paint.style
        val width = paint.strokeWidth

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)

        paint.style = Paint.Style.FILL
        paint.strokeWidth = width
        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        paint.style = style
    }
}
