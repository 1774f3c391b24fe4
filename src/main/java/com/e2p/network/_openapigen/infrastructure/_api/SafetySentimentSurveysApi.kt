package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.ApiResponse
import rv.Body
import rv.Get
import rv.Headers
import rv.Post
import rv.Query

interface SafetySentimentSurveysApi {
    /**
     * Both methods share this path and pin Accept-Version 2, matching the V2-named request and
     * response types, so change the header on both together.
     */
    @Headers("Accept-Version: 2")
    @Get("/api/safetySentimentSurveys")
    @KotlinxSerializationApi
    suspend fun getSafetySentimentSurveys(@Query("MaxResults") maxResults: kotlin.Int? = null): ApiResponse<com.e2p.network._openapigen.infrastructure._api.SafetySentimentSurveysV2SafetySentimentSurveysV2GetResponse>

    @Headers("Accept-Version: 2")
    @Post("/api/safetySentimentSurveys")
    @KotlinxSerializationApi
    suspend fun postSafetySentimentSurveys(@Body request: com.e2p.network._openapigen.infrastructure._api.SafetySentimentSurveysV2SafetySentimentSurveysV2PostRequest): ApiResponse<Unit>
}
