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
    @rv.o_2("/api/okcupid/productpurchases/trackViews")
    suspend fun postProductpurchasesTrackViews(@rv.a_2 okCupidProductPurchasesTrackViewsRequest : OkCupidProductPurchasesTrackViewsRequest):nv.w_2<Unit>

}
