/*
 * Retrofit interface that posts a rate track-views request body and yields a bodiless Response.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.Response

/**
 * 
 *
 * @param okCupidProductRatesTrackViewsRequest 
 * @return [Unit]
 */
open interface ProductratesTrackViewsApi {

    /**
     * Being suspend, this must be called from a coroutine; check the Response status for success.
     */
    @KotlinxSerializationApi
    @POST("/api/okcupid/productrates/trackViews")
    suspend fun postProductratesTrackViews(@Body okCupidProductRatesTrackViewsRequest : OkCupidProductRatesTrackViewsRequest):Response<Unit>

}
