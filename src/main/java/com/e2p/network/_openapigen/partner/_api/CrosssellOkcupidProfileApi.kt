package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellOkcupidProfileApi {
    
    /**
     * It keeps its own request and response types, separate from the shared brands pair used
     * elsewhere.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/okcupid/profile")
     suspend fun postCrosssellOkcupidProfile(
        @a_2
        request: CrossSellOkCupidProfilePostRequest
    ): w_2<CrossSellOkCupidProfilePostResponse>
}
