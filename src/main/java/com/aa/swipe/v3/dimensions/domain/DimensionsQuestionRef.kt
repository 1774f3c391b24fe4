package com.aa.swipe.v3.dimensions.domain

/**
 * Identifies a question in the dimensions flow by its number and the dimension it belongs to.
 */
data class DimensionsQuestionRef(
    val questionNumber: Int,
    val dimensionId: String,
    val dimensionName: String,
)
