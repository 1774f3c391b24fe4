/*
 * Sends the shared CrossSellMeeticBrands profile request to the meeticourtime path and returns the
 * reply inside a Response that the caller must check.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellMeeticourtimeProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/meeticourtime/profile")
     suspend fun postCrosssellMeeticourtimeProfile(
        @Body
        request: CrossSellMeeticBrandsProfilePostRequest
    ): Response<CrossSellMeeticBrandsProfilePostResponse>
}
