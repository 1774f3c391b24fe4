package app.profile.format

import profile.format.AttributeSegment

/**
 * Holds the parent segments and the child segments of one row as separate lists.
 */
data class TemplatedRow(val parent: List<AttributeSegment>, val child: List<AttributeSegment>)
