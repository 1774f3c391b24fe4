package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellStirProfileApi {
    
    /**
     * It has its own request and response types, unlike the shared brands endpoints.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/stir/profile")
     suspend fun postCrosssellStirProfile(
        @a_2
        request: CrossSellStirProfilePostRequest
    ): w_2<CrossSellStirProfilePostResponse>
}
