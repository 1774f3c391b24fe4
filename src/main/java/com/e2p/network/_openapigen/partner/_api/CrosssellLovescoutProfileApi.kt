package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellLovescoutProfileApi {
    
    /**
     * It uses the same shared request type, so a change to that type reaches this call without
     * notice.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/lovescout/profile")
     suspend fun postCrosssellLovescoutProfile(
        @a_2
        request: CrossSellMeeticBrandsProfilePostRequest
    ): w_2<CrossSellMeeticBrandsProfilePostResponse>
}
