package com.elvodex.util

import android.text.TextPaint
import android.text.style.URLSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * A link span drawn in a given colour, underlined or not (the rate card legal texts recolour
 * their links with it). No file held it; written from its callers (LegalTextFooter, formatText).
 */
class ColoredUrlSpan(
    private val color: Color,
    private val isUnderlined: Boolean,
    url: String,
) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color.toArgb()
        ds.isUnderlineText = isUnderlined
    }
}
