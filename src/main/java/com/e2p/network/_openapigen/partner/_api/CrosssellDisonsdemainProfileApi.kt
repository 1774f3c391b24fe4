/*
 * Sends the shared CrossSellMeeticBrands request to the disonsdemain path, so any edit to that
 * request or response type also changes the sibling endpoints.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellDisonsdemainProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/disonsdemain/profile")
     suspend fun postCrosssellDisonsdemainProfile(
        @Body
        request: CrossSellMeeticBrandsProfilePostRequest
    ): Response<CrossSellMeeticBrandsProfilePostResponse>
}
