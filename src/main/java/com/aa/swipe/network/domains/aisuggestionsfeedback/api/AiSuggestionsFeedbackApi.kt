/*
 * Declares a Retrofit suspend endpoint that posts a feedback survey as the request body and
 * returns only the HTTP response.
 */
package com.aa.swipe.network.domains.aisuggestionsfeedback.api

import com.aa.swipe.network.domains.aisuggestionsfeedback.model.SuggestionFeedbackSurveyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AiSuggestionsFeedbackApi {
    @POST("api/suggestionfeedbacksurveys")
    suspend fun postFeedbackSurvey(@Body request: SuggestionFeedbackSurveyRequest): Response<Void>?
}
