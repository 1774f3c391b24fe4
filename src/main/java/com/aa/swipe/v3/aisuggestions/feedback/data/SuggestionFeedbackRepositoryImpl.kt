/*
 * Submits a feedback survey through the service and reduces the response to a success flag.
 */
package com.aa.swipe.v3.aisuggestions.feedback.data

import com.aa.swipe.network.domains.aisuggestionsfeedback.model.SuggestionFeedbackSurveyRequest
import com.aa.swipe.network.domains.aisuggestionsfeedback.service.AiSuggestionsFeedbackService

/**
 * Default [SuggestionFeedbackRepository] backed by
 * [AiSuggestionsFeedbackService].
 */
class SuggestionFeedbackRepositoryImpl(
    private val service: AiSuggestionsFeedbackService
) : SuggestionFeedbackRepository {
    override suspend fun submitSurvey(request: SuggestionFeedbackSurveyRequest): Boolean {
        val response = service.submitFeedbackSurvey(request)
        // True only for 2xx statuses; exceptions thrown by the service call are not caught here.
        return response.isSuccessful
    }
}
