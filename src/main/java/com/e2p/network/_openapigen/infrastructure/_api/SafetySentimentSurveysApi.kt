/*
 * Retrofit service for /api/safetySentimentSurveys: a suspending GET reads surveys, optionally
 * limited by MaxResults, and a suspending POST sends a request body and returns an empty Response.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SafetySentimentSurveysApi {
    /**
     * A null maxResults leaves the MaxResults query parameter out, and each call sends
     * Accept-Version: 2.
     */
    @Headers("Accept-Version: 2")
    @GET("/api/safetySentimentSurveys")
    @KotlinxSerializationApi
    suspend fun getSafetySentimentSurveys(@Query("MaxResults") maxResults: kotlin.Int? = null): Response<com.e2p.network._openapigen.infrastructure._api.SafetySentimentSurveysV2SafetySentimentSurveysV2GetResponse>

    @Headers("Accept-Version: 2")
    @POST("/api/safetySentimentSurveys")
    @KotlinxSerializationApi
    suspend fun postSafetySentimentSurveys(@Body request: com.e2p.network._openapigen.infrastructure._api.SafetySentimentSurveysV2SafetySentimentSurveysV2PostRequest): Response<Unit>
}
