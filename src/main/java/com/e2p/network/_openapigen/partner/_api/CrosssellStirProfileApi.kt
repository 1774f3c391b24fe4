/*
 * Suspending POST of the stir profile request with stir-specific types, where the absolute path
 * ignores any path segment in the base URL.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellStirProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/stir/profile")
     suspend fun postCrosssellStirProfile(
        @Body
        request: CrossSellStirProfilePostRequest
    ): Response<CrossSellStirProfilePostResponse>
}
