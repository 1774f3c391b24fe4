package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellDisonsdemainProfileApi {
    
    /**
     * It shares its request and response types with eight sibling interfaces, so editing them
     * changes all nine.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/disonsdemain/profile")
     suspend fun postCrosssellDisonsdemainProfile(
        @a_2
        request: CrossSellMeeticBrandsProfilePostRequest
    ): w_2<CrossSellMeeticBrandsProfilePostResponse>
}
