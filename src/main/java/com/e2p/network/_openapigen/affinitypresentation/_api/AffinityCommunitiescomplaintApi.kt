package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import httpclient.ApiResponse
import httpapi.ActionDispatcher
import httpapi.Headers
import httpapi.Post

/**
 *Add a complaint
 *
 */
public interface AffinityCommunitiescomplaintApi {
    /**
     * The Accept-Version header asks for version 2, which matches the V2 complaint request type
     * this call sends.
     */
    @KotlinxSerializationApi
    @Headers(value = ["Accept-Version: 2"])
    @Post(value = "/api/affinity/communitiescomplaint")
    public suspend fun postAffinityCommunitiescomplaint(
        @ActionDispatcher
        request: CommunitiesComplaintV2PostComplaintRequest,
    ): ApiResponse<Unit>
}
