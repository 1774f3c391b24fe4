package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellBpmProfileApi {
    
    /**
     * It has its own request and response types, not the pair shared by the brand endpoints.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/bpm/profile")
     suspend fun postCrosssellBpmProfile(
        @a_2
        request: CrossSellBpmProfilePostRequest
    ): w_2<CrossSellBpmProfilePostResponse>
}
