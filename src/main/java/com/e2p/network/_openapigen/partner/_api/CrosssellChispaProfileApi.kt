package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellChispaProfileApi {
    
    /**
     * The compiler never checks the path string, so a wrong segment only fails at runtime.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/chispa/profile")
     suspend fun postCrosssellChispaProfile(
        @a_2
        request: CrossSellChispaProfilePostRequest
    ): w_2<CrossSellChispaProfilePostResponse>
}
