package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface CrosssellZweisamProfileApi {
    
    /**
     * This is the last of the nine endpoints that share the brands pair, so keep them consistent
     * when changing that type.
     */
    @KotlinxSerializationApi
    @o_2("/api/crosssell/zweisam/profile")
     suspend fun postCrosssellZweisamProfile(
        @a_2
        request: CrossSellMeeticBrandsProfilePostRequest
    ): w_2<CrossSellMeeticBrandsProfilePostResponse>
}
