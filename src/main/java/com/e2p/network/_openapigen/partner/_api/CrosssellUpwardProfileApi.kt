package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellUpwardProfileApi {
    
    /**
     * It has a dedicated request type, so its fields are independent of the shared brands pair.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/upward/profile")
     suspend fun postCrosssellUpwardProfile(
        @a_2
        request: CrossSellUpwardProfilePostRequest
    ): w_2<CrossSellUpwardProfilePostResponse>
}
