package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellYuzuProfileApi {
    
    /**
     * It has its own request and response types, with the path segment yuzu.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/yuzu/profile")
     suspend fun postCrosssellYuzuProfile(
        @a_2
        request: CrossSellYuzuProfilePostRequest
    ): w_2<CrossSellYuzuProfilePostResponse>
}
