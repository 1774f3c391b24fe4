package profile.format

/**
 * Represents a combined content segment where multiple attributes are combined
 * into a single UI row/block using a template.
 */
data class CombinedAttributeSegment(
    val template: FormatTemplate,
    val valuesById: Map<Int, String>
) : AttributeSegment
