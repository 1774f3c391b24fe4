package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellSalamsProfileApi {
    
    /**
     * It has dedicated request and response types, so changes here stay confined to this endpoint.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/salams/profile")
     suspend fun postCrosssellSalamsProfile(
        @a_2
        request: CrossSellSalamsProfilePostRequest
    ): w_2<CrossSellSalamsProfilePostResponse>
}
