/*
 * Retrofit interface whose one suspending PUT sends a PutRecommendationRequest body; because the
 * body type is Unit, success or failure shows only in the Response status.
 */
package com.e2p.network._openapigen.miapresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface MiaRecommendationsApi {

    @KotlinxSerializationApi
    @PUT("/api/mia/recommendations")
    suspend fun putMiaRecommendations(
        @Body() request: PutRecommendationRequest,
    ): Response<Unit>
}
