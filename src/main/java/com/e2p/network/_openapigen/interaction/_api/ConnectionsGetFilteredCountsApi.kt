package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

interface ConnectionsGetFilteredCountsApi {

    /**
     * The request object has no default, so every call must build one.
     */
    @KotlinxSerializationApi
    @o_2("/api/connections/getFilteredCounts")
    suspend fun postConnectionsGetFilteredCounts(
        @a_2 request: GetFilteredCountsPostRequest
    ): w_2<GetFilteredCountsPostResponse>

}
