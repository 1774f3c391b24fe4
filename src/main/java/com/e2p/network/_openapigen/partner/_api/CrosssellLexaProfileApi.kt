package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellLexaProfileApi {
    
    /**
     * It sends the shared brands request, so any field added for another endpoint is sent here
     * too.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/lexa/profile")
     suspend fun postCrosssellLexaProfile(
        @a_2
        request: CrossSellMeeticBrandsProfilePostRequest
    ): w_2<CrossSellMeeticBrandsProfilePostResponse>
}
