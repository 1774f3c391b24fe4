package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellMeeticmatchProfileApi {
    
    /**
     * It shares types with the meetic endpoint, and only the path segment differs between the two.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/meeticmatch/profile")
     suspend fun postCrosssellMeeticmatchProfile(
        @a_2
        request: CrossSellMeeticBrandsProfilePostRequest
    ): w_2<CrossSellMeeticBrandsProfilePostResponse>
}
