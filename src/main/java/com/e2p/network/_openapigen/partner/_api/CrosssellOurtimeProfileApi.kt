package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellOurtimeProfileApi {
    
    /**
     * Its dedicated types let this body evolve without touching the shared brands request.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/ourtime/profile")
     suspend fun postCrosssellOurtimeProfile(
        @a_2
        request: CrossSellOurTimeProfilePostRequest
    ): w_2<CrossSellOurTimeProfilePostResponse>
}
