/*
 * Submits a suggestion feedback survey through the injected API and returns the result as an
 * ApiResponse with no body.
 */
package com.aa.swipe.network.domains.aisuggestionsfeedback.service

import javax.inject.Provider
import com.aa.swipe.network.domains.aisuggestionsfeedback.api.AiSuggestionsFeedbackApi
import com.aa.swipe.network.domains.aisuggestionsfeedback.model.SuggestionFeedbackSurveyRequest
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService

class AiSuggestionsFeedbackService
    constructor(
        api: Provider<AiSuggestionsFeedbackApi>,
    ) : BaseRetrofitService<AiSuggestionsFeedbackApi>(api) {
        // The !! turns a null result from postFeedbackSurvey into a NullPointerException inside
        // the executeCall block.
        suspend fun submitFeedbackSurvey(request: SuggestionFeedbackSurveyRequest): ApiResponse<Void> =
            executeCall(true) { api.postFeedbackSurvey(request)!! }
    }
