/*
 * Retrofit call that POSTs a salams profile request and returns the reply without throwing for any
 * HTTP status, so callers branch on isSuccessful.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellSalamsProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/salams/profile")
     suspend fun postCrosssellSalamsProfile(
        @Body
        request: CrossSellSalamsProfilePostRequest
    ): Response<CrossSellSalamsProfilePostResponse>
}
