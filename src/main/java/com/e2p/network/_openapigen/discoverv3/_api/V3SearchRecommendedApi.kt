/*
 * Declares a Retrofit suspend call that posts a RecommendedSearchV3PostRequest and receives a
 * RecommendedSearchV3PostResponse.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface V3SearchRecommendedApi {

    /**
     * The request is sent as the JSON body, and a non-2xx status gives a null body() instead of
     * throwing.
     */
    @KotlinxSerializationApi
    @POST("/api/v3/search/recommended")
    suspend fun postV3SearchRecommended(
        @Body
        request: RecommendedSearchV3PostRequest
    ): Response<RecommendedSearchV3PostResponse>
}
