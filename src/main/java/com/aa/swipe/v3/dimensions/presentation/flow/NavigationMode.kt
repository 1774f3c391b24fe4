package com.aa.swipe.v3.dimensions.presentation.flow

/**
 * How a shown question moves on: through all questions in order, a single question opened on its
 * own, or one question reopened from the review.
 */
internal enum class NavigationMode {
    Sequential,
    Single,
    FromReview,
}
