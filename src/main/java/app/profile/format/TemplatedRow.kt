/*
 * Pairs a row's parent attribute segments with its child segments.
 */
package app.profile.format

import profile.format.AttributeSegment

data class TemplatedRow(val parents: List<AttributeSegment>, val children: List<AttributeSegment>)
