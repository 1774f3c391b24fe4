package com.aa.swipe.v3.common.markdown.plugins

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * Span that marks a token in the text; it doesn't change how the text is drawn.
 */
class TokenSpan(
    val token: String,
) : CharacterStyle() {
    /**
     * Leaves the paint untouched, so the span only tags its range with the token.
     */
    override fun updateDrawState(tp: TextPaint?) {
        // Marker span only; draws nothing
    }
}
