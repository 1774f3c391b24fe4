package com.aa.swipe.network.domains.aisuggestionsfeedback.service

import au.a_2
import com.aa.swipe.network.domains.aisuggestionsfeedback.api.AiSuggestionsFeedbackApi
import com.aa.swipe.network.domains.aisuggestionsfeedback.model.SuggestionFeedbackSurveyRequest
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService

class AiSuggestionsFeedbackService
    constructor(
        api: a_2<AiSuggestionsFeedbackApi>,
    ) : BaseRetrofitService<AiSuggestionsFeedbackApi>(api) {
        // Goes through the base class's executeCall rather than calling api directly. Void means
        // the response carries no body to decode.
        suspend fun submitFeedbackSurvey(request: SuggestionFeedbackSurveyRequest): ApiResponse<Void> =
            executeCall(true) { api.postFeedbackSurvey(request) }
    }
