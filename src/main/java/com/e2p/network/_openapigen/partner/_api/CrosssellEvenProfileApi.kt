package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellEvenProfileApi {
    
    /**
     * Its signature matches the disonsdemain endpoint, and only the path segment tells the two
     * apart.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/even/profile")
     suspend fun postCrosssellEvenProfile(
        @a_2
        request: CrossSellMeeticBrandsProfilePostRequest
    ): w_2<CrossSellMeeticBrandsProfilePostResponse>
}
