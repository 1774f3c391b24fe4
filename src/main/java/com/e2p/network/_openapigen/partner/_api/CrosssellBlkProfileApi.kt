package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellBlkProfileApi {
    
    /**
     * This is a suspend function, so call it from a coroutine or from another suspend function.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/blk/profile")
     suspend fun postCrosssellBlkProfile(
        @a_2
        request: CrossSellBlkProfilePostRequest
    ): w_2<CrossSellBlkProfilePostResponse>
}
