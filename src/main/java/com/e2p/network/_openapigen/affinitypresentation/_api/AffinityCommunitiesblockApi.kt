/*
 * Declares the Retrofit call that posts a communities block request as the body to the affinity
 * block endpoint. No response payload comes back.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Posts a block request.
 */
public interface AffinityCommunitiesblockApi {
    /**
     * Returning Response<Unit> gives the caller only the HTTP status, and a non-2xx status arrives
     * in the Response rather than being thrown.
     */
    @KotlinxSerializationApi
    @POST(value = "/api/affinity/communitiesblock")
    public suspend fun postAffinityCommunitiesblock(
        @Body
        request: CommunitiesBlockPostBlockRequest,
    ): Response<Unit>
}
