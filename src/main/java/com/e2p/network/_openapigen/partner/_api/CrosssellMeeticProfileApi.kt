package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellMeeticProfileApi {
    
    /**
     * Same shared pair as its siblings, and the response comes back wrapped in w_2 like every call
     * here.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/meetic/profile")
     suspend fun postCrosssellMeeticProfile(
        @a_2
        request: CrossSellMeeticBrandsProfilePostRequest
    ): w_2<CrossSellMeeticBrandsProfilePostResponse>
}
