/*
 * Posts an okcupid profile request using its own request and response types, and it must be called
 * from a coroutine because the method suspends.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellOkcupidProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/okcupid/profile")
     suspend fun postCrosssellOkcupidProfile(
        @Body
        request: CrossSellOkCupidProfilePostRequest
    ): Response<CrossSellOkCupidProfilePostResponse>
}
