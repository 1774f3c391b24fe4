package io.wondrous.sns.util

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Builds styled text. Spans cover text in two ways: [pushSpan] ... [popSpan] around what is appended
 * between them, or [span] (several may be given) then [text] and [end] for that one piece of text.
 * [build] closes whatever is still open and returns the text.
 */
class SpannableTextBuilder {

    private val builder = SpannableStringBuilder()
    private val pushed = ArrayDeque<Pair<Any, Int>>()
    private val pending = mutableListOf<Any>()
    private var pendingStart = 0

    fun pushSpan(span: Any): SpannableTextBuilder = apply { pushed.addLast(span to builder.length) }

    fun popSpan(): SpannableTextBuilder = apply {
        pushed.removeLastOrNull()?.let { (span, start) -> setSpan(span, start) }
    }

    fun append(text: CharSequence?): SpannableTextBuilder = apply { builder.append(text ?: "") }

    /** A span given to append covers the next piece of text, as with [span]. */
    fun append(span: Any): SpannableTextBuilder = span(span)

    fun span(span: Any): SpannableTextBuilder = apply {
        if (pending.isEmpty()) pendingStart = builder.length
        pending += span
    }

    fun text(text: CharSequence?): SpannableTextBuilder = append(text)

    fun tag(text: CharSequence?): SpannableTextBuilder = append(text)

    fun setTag(text: CharSequence?): SpannableTextBuilder = append(text)

    /** Applies the spans given since the last piece was closed over the text appended since. */
    fun end(): SpannableTextBuilder = apply {
        pending.forEach { setSpan(it, pendingStart) }
        pending.clear()
    }

    fun applySpans(): SpannableTextBuilder = end()

    /** Closes the piece; its spans (links) take clicks once the text view has a link movement method. */
    fun clickable(): SpannableTextBuilder = end()

    fun build(): CharSequence {
        end()
        while (pushed.isNotEmpty()) popSpan()
        return builder
    }

    private fun setSpan(span: Any, start: Int) {
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
