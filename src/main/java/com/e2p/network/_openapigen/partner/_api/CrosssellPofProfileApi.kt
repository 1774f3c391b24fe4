/*
 * Posts a pof profile request with its own types, and the Response wrapper exposes the status code
 * and headers next to the decoded body.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellPofProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/pof/profile")
     suspend fun postCrosssellPofProfile(
        @Body
        request: CrossSellPofProfilePostRequest
    ): Response<CrossSellPofProfilePostResponse>
}
