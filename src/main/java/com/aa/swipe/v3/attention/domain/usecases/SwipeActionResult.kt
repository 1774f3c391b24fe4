/*
 * Two outcomes of recording a swipe: a profile-quality block carrying optional step ids, or an
 * interaction result.
 */
package com.aa.swipe.v3.attention.domain.usecases

sealed class SwipeActionResult {
    class ProfileQualityRequired(
        val profileQualityStepIds: List<Int>? = null
    ) : SwipeActionResult()

    class SwipeOutcome(
        val result: InteractionsResult
    ) : SwipeActionResult()
}
