/*
 * Posts a bpm profile request to the crosssell endpoint, and callers should read the typed body
 * only after checking that the Response succeeded.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellBpmProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/bpm/profile")
     suspend fun postCrosssellBpmProfile(
        @Body
        request: CrossSellBpmProfilePostRequest
    ): Response<CrossSellBpmProfilePostResponse>
}
