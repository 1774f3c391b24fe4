/*
 * Sends a profile-viewed event that sums the matching answers across a profile's dimensions, and
 * does nothing for an empty list or when no config loads.
 */
package com.aa.swipe.v3.dimensions.domain

import com.aa.swipe.v3.dimensions.data.DimensionsDataSource
import app.dimensions.Dimension

class TrackProfileDimensionsUseCase(
    private val dimensionsRepository: DimensionsDataSource,
    private val trackDimensionsEvent: TrackDimensionsEvent,
) {
    suspend fun track(profileDimensions: List<Dimension>) {
        if (profileDimensions.isEmpty()) return
        val setup = dimensionsRepository.loadConfig() ?: return
        val answered = setup.countAnsweredQuestions()
        // True only when at least one question exists and every one of them is answered
        val allAnswered = answered > 0 && answered == setup.questions.size
        // Example: counts of 2, 0 and 3 give a total of 5, and only the first and third ids become
        // labels.
        val totalMatching = profileDimensions.sumOf { it.matchingAnswerCount }
        val matchingLabels = profileDimensions.filter { it.matchingAnswerCount > 0 }.map { it.id }
        trackDimensionsEvent.trackEvent(
            DimensionInteraction.ProfileViewed(allAnswered, totalMatching, matchingLabels),
            answered,
        )
    }
}
