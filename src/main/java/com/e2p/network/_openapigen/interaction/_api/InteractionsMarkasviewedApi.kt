package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.k_2
import rv.o_2

/**
 * Interface for the /api/interactions/markasviewed endpoint (version 2).
 */
public interface InteractionsMarkasviewedApi {
    /**
     * Version 2 is pinned by the Accept-Version string; changing it means changing the V2 request
     * type too.
     */
    @KotlinxSerializationApi
    @k_2("Accept-Version: 2")
    @o_2("/api/interactions/markasviewed")
    public suspend fun postInteractionsMarkasviewed(
        @a_2 request: InteractionMarkViewedV2PostRequest,
    ): w_2<Unit>
}
