/*
 * Character style that draws spanned text with a shadow of the given radius, offset and color.
 */
package io.wondrous.sns.ui

import android.text.TextPaint
import android.text.style.CharacterStyle

class ShadowSpan(
        private val color: Int,
        private val dx: Float,
        private val dy: Float,
        private val radius: Float
) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        tp.setShadowLayer(radius, dx, dy, color)
    }
}
