package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

/**
 * 
 *
 * @param okCupidProductPurchasesTrackViewsRequest
 * @return [Unit]
 */
open interface ProductpurchasesTrackViewsApi {

    /**
     * Suspends, so call it from a coroutine; the Unit result means no data comes back.
     */
    @KotlinxSerializationApi
    @retrofit2.http.POST("/api/okcupid/productpurchases/trackViews")
    suspend fun postProductpurchasesTrackViews(@retrofit2.http.Body okCupidProductPurchasesTrackViewsRequest : OkCupidProductPurchasesTrackViewsRequest):retrofit2.Response<Unit>

}
