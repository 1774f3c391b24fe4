/*
 * Declares the Retrofit call that posts an interaction request as the body and parses the
 * interaction response.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Posts an interaction action.
 */
interface AffinityInteractionsApi {

    /**
     * These members have no public modifier, unlike the sibling APIs, but Kotlin's default
     * visibility still makes them public.
     */
    @POST(value = "/api/affinity/interactions")
    @KotlinxSerializationApi
    suspend fun postAffinityInteractions(
        @Body request: AffinityInteractionsPostRequest,
    ): Response<AffinityInteractionsPostResponse>
}
