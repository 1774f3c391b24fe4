package com.elvodex.util

import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import androidx.compose.ui.graphics.Color

/**
 * Parses a rate card's HTML legal text. With a colour, each link is redrawn in it (underlined when
 * underline is true); without one the links keep the text view's link colour.
 * No file held it; written from its callers (the rate card view model and state provider).
 */
fun formatText(html: String, underline: Boolean, color: Color?): CharSequence {
    val spanned = HtmlText.htmlToSpanned(html)
    if (color == null) return spanned
    val text = SpannableStringBuilder(spanned)
    for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val flags = text.getSpanFlags(span)
        text.removeSpan(span)
        text.setSpan(ColoredUrlSpan(color, underline, span.url), start, end, flags)
    }
    return text
}
