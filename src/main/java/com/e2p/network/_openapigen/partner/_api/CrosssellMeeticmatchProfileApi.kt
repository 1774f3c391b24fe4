/*
 * Posts the shared CrossSellMeeticBrands request to the meeticmatch path, one of several endpoints
 * here that differ only by their URL segment.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellMeeticmatchProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/meeticmatch/profile")
     suspend fun postCrosssellMeeticmatchProfile(
        @Body
        request: CrossSellMeeticBrandsProfilePostRequest
    ): Response<CrossSellMeeticBrandsProfilePostResponse>
}
