/*
 * Declares a Retrofit POST that sends a SmartSearchLookAlikePostRequest and receives a
 * SmartSearchLookAlikePostResponse.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface V1SmartSearchLookAlikeApi {

    /**
     * The request is serialized as the body, and the response body is null when the status is not
     * 2xx.
     */
    @KotlinxSerializationApi
    @POST("/api/v1/smart-search/look-alike")
    suspend fun postV1SmartSearchLookAlike(
        @Body
        request: SmartSearchLookAlikePostRequest
    ): Response<SmartSearchLookAlikePostResponse>
}
