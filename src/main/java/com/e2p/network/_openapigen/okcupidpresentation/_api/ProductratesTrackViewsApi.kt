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
    @rv.o_2("/api/okcupid/productrates/trackViews")
    suspend fun postProductratesTrackViews(@rv.a_2 okCupidProductRatesTrackViewsRequest : OkCupidProductRatesTrackViewsRequest):nv.w_2<Unit>

}
