package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Sends one ProductRatesTrackGooglePostRequest; the wrapped result is Unit, so nothing is read
 * back.
 */
interface GoogleproductratesTrackApi {
    /**
     * Posts a product rates track request
     */
    @KotlinxSerializationApi
    @o_2("/api/googleproductrates/track")
    suspend fun postGoogleproductratesTrack(
        @a_2 request: ProductRatesTrackGooglePostRequest,
    ): w_2<Unit>
}
