package profile.format

/**
 * Represents a resolved attribute ready for UI consumption.
 */
data class ResolvedAttributeSegment(
    val attributeId: Int,
    val text: String
) : AttributeSegment
