/*
 * Retrofit POST to the neu profile path with the shared brand request, and the Response body is
 * null when the status is not successful.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellNeuProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/neu/profile")
     suspend fun postCrosssellNeuProfile(
        @Body
        request: CrossSellMeeticBrandsProfilePostRequest
    ): Response<CrossSellMeeticBrandsProfilePostResponse>
}
