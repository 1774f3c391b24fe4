package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellPofProfileApi {
    
    /**
     * It has its own request and response types, with the path segment pof.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/pof/profile")
     suspend fun postCrosssellPofProfile(
        @a_2
        request: CrossSellPofProfilePostRequest
    ): w_2<CrossSellPofProfilePostResponse>
}
