package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellNeuProfileApi {
    
    /**
     * It shares the brands request and response, so any decoding change to that response affects
     * this call as well.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/neu/profile")
     suspend fun postCrosssellNeuProfile(
        @a_2
        request: CrossSellMeeticBrandsProfilePostRequest
    ): w_2<CrossSellMeeticBrandsProfilePostResponse>
}
