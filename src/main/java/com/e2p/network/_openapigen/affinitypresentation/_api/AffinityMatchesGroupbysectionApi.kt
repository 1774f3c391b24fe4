/*
 * Declares one suspending Retrofit POST call that sends the section-grouping request as the body
 * and returns a nullable HTTP response carrying per-section match buckets.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit generates the implementation, and callers must invoke it from a coroutine.
 */
interface AffinityMatchesGroupbysectionApi {
    /**
     * Returns affinity matches grouped by section.
     */
    @KotlinxSerializationApi
    @POST("/api/affinity/matches/groupbysection")
    suspend fun postAffinityMatchesGroupbysection(@Body request: AffinityMatchesBySectionGroupPostRequest): Response<AffinityMatchesBySectionGroupPostResponse>?
}
