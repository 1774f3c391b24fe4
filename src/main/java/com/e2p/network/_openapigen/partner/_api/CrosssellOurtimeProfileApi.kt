/*
 * Suspending POST for the ourtime profile path that sends CrossSellOurTimeProfilePostRequest as
 * the body and decodes the matching response type on success.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellOurtimeProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/ourtime/profile")
     suspend fun postCrosssellOurtimeProfile(
        @Body
        request: CrossSellOurTimeProfilePostRequest
    ): Response<CrossSellOurTimeProfilePostResponse>
}
