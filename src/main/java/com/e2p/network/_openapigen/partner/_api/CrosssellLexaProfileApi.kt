/*
 * Suspending POST for the lexa profile that reuses the CrossSellMeeticBrands request and response
 * pair, so its body has the same shape as the other brand endpoints.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellLexaProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/lexa/profile")
     suspend fun postCrosssellLexaProfile(
        @Body
        request: CrossSellMeeticBrandsProfilePostRequest
    ): Response<CrossSellMeeticBrandsProfilePostResponse>
}
