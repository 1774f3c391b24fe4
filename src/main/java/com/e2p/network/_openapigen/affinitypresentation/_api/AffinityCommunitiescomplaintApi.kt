/*
 * Declares the Retrofit call that posts a version 2 complaint request as the body to the
 * communities complaint endpoint.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 *Add a complaint
 *
 */
public interface AffinityCommunitiescomplaintApi {
    /**
     * The static header sends Accept-Version: 2 on every call, which pairs with the V2 request
     * type. The return type is Response<Unit>, so only the status matters.
     */
    @KotlinxSerializationApi
    @Headers(value = ["Accept-Version: 2"])
    @POST(value = "/api/affinity/communitiescomplaint")
    public suspend fun postAffinityCommunitiescomplaint(
        @Body
        request: CommunitiesComplaintV2PostComplaintRequest,
    ): Response<Unit>
}
