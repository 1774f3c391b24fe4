package com.aa.swipe.v3.dimensions.domain

import app.dimensions.DimensionsOverview
import com.app.swipe.main.AppPreferences
import com.aa.swipe.v3.dimensions.data.DimensionsDataSource

/**
 * Produces the current [DimensionsOverview]. Applies the feature gate, then delegates the
 * fetch to the repository.
 */
class GetDimensionsUseCase(
    private val appConfiguration: AppPreferences,
    private val dimensionsRepository: DimensionsDataSource,
) {
    /**
     * Returns the current overview, or null if the feature is disabled.
     */
    suspend fun loadDimensions(): DimensionsOverview? {
        // Checked first, so a disabled feature never reaches the repository.
        if (!appConfiguration.dimensionsEnabled.value) return null

        val setup = dimensionsRepository.refreshConfig() ?: return null

        val summaries = buildSummaries(setup.questions, setup.answers)
        // Unanswered questions are dropped from summaries: five questions with four answered give
        // four summaries and fail the size check.
        val overview =
            DimensionsOverview(
                questionCount = setup.questions.size,
                // All-or-none: a question with no answer means the set isn't complete,
                // so no summaries are returned.
                dimensions = if (summaries.size == setup.questions.size) summaries else emptyList(),
            )
        return overview
    }
}
