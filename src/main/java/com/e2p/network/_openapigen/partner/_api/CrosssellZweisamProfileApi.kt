/*
 * Sends the shared CrossSellMeeticBrands request to the zweisam path, so any change to that shared
 * pair affects every brand endpoint that uses it.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellZweisamProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/zweisam/profile")
     suspend fun postCrosssellZweisamProfile(
        @Body
        request: CrossSellMeeticBrandsProfilePostRequest
    ): Response<CrossSellMeeticBrandsProfilePostResponse>
}
