package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

/**
 * 
 *
 * @param okCupidProductRatesTrackViewsRequest 
 * @return [Unit]
 */
open interface ProductratesTrackViewsApi {

    /**
     * Suspends like the purchases variant; the Unit result means no data comes back.
     */
    @KotlinxSerializationApi
    @retrofit2.http.POST("/api/okcupid/productrates/trackViews")
    suspend fun postProductratesTrackViews(@retrofit2.http.Body okCupidProductRatesTrackViewsRequest : OkCupidProductRatesTrackViewsRequest):retrofit2.Response<Unit>

}
