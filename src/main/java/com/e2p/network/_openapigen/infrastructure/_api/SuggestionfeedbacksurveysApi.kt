/*
 * Declares a Retrofit endpoint that posts a suggestion feedback survey request and returns the raw
 * response without a decoded body.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * With a Response return type, HTTP error statuses come back as values to check rather than as
 * exceptions.
 */
interface SuggestionfeedbacksurveysApi {
    /**
     * @param request
     */

@KotlinxSerializationApi
@POST(value = "/api/suggestionfeedbacksurveys")
suspend fun postSuggestionfeedbacksurveys(@Body request : com.e2p.network._openapigen.infrastructure._api.SuggestionFeedbackSurveyPostRequest): Response<Unit>}
