/*
 * Suspending POST of a match profile request with its own match types, where the Response wrapper
 * leaves status and error body handling to the caller.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellMatchProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/match/profile")
     suspend fun postCrosssellMatchProfile(
        @Body
        request: CrossSellMatchProfilePostRequest
    ): Response<CrossSellMatchProfilePostResponse>
}
