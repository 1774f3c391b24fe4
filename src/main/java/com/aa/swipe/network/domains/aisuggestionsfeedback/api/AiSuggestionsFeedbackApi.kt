package com.aa.swipe.network.domains.aisuggestionsfeedback.api

import com.aa.swipe.network.domains.aisuggestionsfeedback.model.SuggestionFeedbackSurveyRequest
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * The result is nullable and its type argument is Void, so callers get no body back and must
 * handle null.
 */
interface AiSuggestionsFeedbackApi {
    @o_2("api/suggestionfeedbacksurveys")
    suspend fun postFeedbackSurvey(@a_2 request: SuggestionFeedbackSurveyRequest): w_2<Void>?
}
