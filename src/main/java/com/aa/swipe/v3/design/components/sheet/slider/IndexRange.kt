/*
 * Holds a pair of option indices for the two thumbs of a range slider.
 */
package com.aa.swipe.v3.design.components.sheet.slider

internal data class IndexRange(
    val min: Int,
    val max: Int,
)
