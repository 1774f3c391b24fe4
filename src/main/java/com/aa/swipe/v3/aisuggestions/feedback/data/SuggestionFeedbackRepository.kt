package com.aa.swipe.v3.aisuggestions.feedback.data

import com.aa.swipe.network.domains.aisuggestionsfeedback.model.SuggestionFeedbackSurveyRequest

/**
 * Swappable through FeedbackRepositoryProvider, which takes an optional override and a default.
 */
interface SuggestionFeedbackRepository {
    /**
     * @return true when the backend acknowledged the submission.
     */
    suspend fun submitSurvey(request: SuggestionFeedbackSurveyRequest): Boolean
}
