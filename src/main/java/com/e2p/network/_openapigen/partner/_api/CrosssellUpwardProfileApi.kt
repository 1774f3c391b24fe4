/*
 * Posts an upward profile request with its own request and response types and returns the
 * Response, so callers check the status before the body.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellUpwardProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/upward/profile")
     suspend fun postCrosssellUpwardProfile(
        @Body
        request: CrossSellUpwardProfilePostRequest
    ): Response<CrossSellUpwardProfilePostResponse>
}
