package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellMeeticourtimeProfileApi {
    
    /**
     * It is one of nine endpoints posting the shared brands request, so keep that type compatible
     * with all of them.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/meeticourtime/profile")
     suspend fun postCrosssellMeeticourtimeProfile(
        @a_2
        request: CrossSellMeeticBrandsProfilePostRequest
    ): w_2<CrossSellMeeticBrandsProfilePostResponse>
}
