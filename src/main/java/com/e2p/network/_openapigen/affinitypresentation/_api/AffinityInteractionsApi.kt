package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import httpclient.ApiResponse
import httpapi.ActionDispatcher
import httpapi.Post

/**
 * Posts an interaction action.
 */
interface AffinityInteractionsApi {

    /**
     * Unlike the other posts, this one decodes a typed response body instead of Unit.
     */
    @Post(value = "/api/affinity/interactions")
    @KotlinxSerializationApi
    suspend fun postAffinityInteractions(
        @ActionDispatcher request: AffinityInteractionsPostRequest,
    ): ApiResponse<AffinityInteractionsPostResponse>
}
