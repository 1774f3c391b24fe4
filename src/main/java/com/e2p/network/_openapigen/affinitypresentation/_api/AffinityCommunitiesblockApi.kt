package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import httpclient.ApiResponse
import httpapi.ActionDispatcher
import httpapi.Post

/**
 * Posts a block request.
 */
public interface AffinityCommunitiesblockApi {
    /**
     * The request is sent as the body, and a successful call decodes no body (Unit).
     */
    @KotlinxSerializationApi
    @Post(value = "/api/affinity/communitiesblock")
    public suspend fun postAffinityCommunitiesblock(
        @ActionDispatcher
        request: CommunitiesBlockPostBlockRequest,
    ): ApiResponse<Unit>
}
