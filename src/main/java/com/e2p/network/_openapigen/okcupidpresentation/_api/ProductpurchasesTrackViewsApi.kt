/*
 * Retrofit interface that posts a purchase track-views request as the JSON body and returns only
 * the HTTP response.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.Response

/**
 * 
 *
 * @param okCupidProductPurchasesTrackViewsRequest
 * @return [Unit]
 */
open interface ProductpurchasesTrackViewsApi {

    /**
     * The body type is Unit, so callers judge success by the Response status alone.
     */
    @KotlinxSerializationApi
    @POST("/api/okcupid/productpurchases/trackViews")
    suspend fun postProductpurchasesTrackViews(@Body okCupidProductPurchasesTrackViewsRequest : OkCupidProductPurchasesTrackViewsRequest):Response<Unit>

}
