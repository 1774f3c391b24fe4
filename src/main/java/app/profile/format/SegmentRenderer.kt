package app.profile.format

import profile.format.AttributeSegment
import profile.format.CombinedAttributeSegment
import profile.format.ResolvedAttributeSegment
import profile.format.StringResolver

/**
 * Renders resolved and combined segments into a comma-joined string.
 */
class SegmentRenderer(
    val stringResolver: StringResolver,
) {
    fun renderSegment(segment: AttributeSegment): String = when (segment) {
        is ResolvedAttributeSegment -> segment.text
        is CombinedAttributeSegment -> segment.template.render(segment.valuesById, stringResolver)
    }

    /**
     * An empty list gives null rather than "", which lets callers treat it as no title.
     */
    fun renderSegments(segments: List<AttributeSegment>): String? = segments
        .joinToString(", ") { renderSegment(it) }
        .takeIf { it.isNotEmpty() }

    companion object {
        /**
         * Renderer whose string resolver always throws; for rendering that never
         * needs a string lookup.
         */
        val FormatOnly = SegmentRenderer(
            stringResolver = StringResolver { _, _ ->
                error("StringResolver not provided")
            },
        )
    }
}
