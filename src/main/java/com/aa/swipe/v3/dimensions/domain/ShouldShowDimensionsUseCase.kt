package com.aa.swipe.v3.dimensions.domain

/**
 * Decides whether the dimensions questions should be shown: true when there are questions but
 * no complete set of answers. Reads the overview through [GetDimensionsUseCase], so the feature
 * gate and the all-or-none rule apply.
 */
class ShouldShowDimensionsUseCase(
    private val getDimensions: GetDimensionsUseCase,
) {
    suspend operator fun invoke(): Boolean {
        val overview = getDimensions.loadDimensions() ?: return false
        // Zero questions, or every question answered, means nothing to show; a disabled feature
        // has already returned false.
        return overview.questionCount > 0 && overview.dimensions.isEmpty()
    }
}
