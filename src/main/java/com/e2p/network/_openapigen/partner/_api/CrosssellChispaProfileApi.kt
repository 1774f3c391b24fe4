/*
 * Suspending Retrofit call for the chispa profile path, with its own request and response types
 * rather than the shared CrossSellMeeticBrands pair.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellChispaProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/chispa/profile")
     suspend fun postCrosssellChispaProfile(
        @Body
        request: CrossSellChispaProfilePostRequest
    ): Response<CrossSellChispaProfilePostResponse>
}
