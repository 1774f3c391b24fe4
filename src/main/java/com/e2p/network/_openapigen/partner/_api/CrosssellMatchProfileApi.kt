package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellMatchProfileApi {
    
    /**
     * It has a dedicated request type, so its body can change without affecting the shared brands
     * endpoints.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/match/profile")
     suspend fun postCrosssellMatchProfile(
        @a_2
        request: CrossSellMatchProfilePostRequest
    ): w_2<CrossSellMatchProfilePostResponse>
}
