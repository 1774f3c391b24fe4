/*
 * Posts the shared CrossSellMeeticBrands profile request to the even path, and the leading slash
 * makes Retrofit resolve it from the base URL's host root.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellEvenProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/even/profile")
     suspend fun postCrosssellEvenProfile(
        @Body
        request: CrossSellMeeticBrandsProfilePostRequest
    ): Response<CrossSellMeeticBrandsProfilePostResponse>
}
