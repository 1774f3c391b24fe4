/*
 * Retrofit service for DELETE and GET on /pii/deleted; both return the raw Response, so callers
 * must check its status.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query



interface PiiDeletedApi {
    @DELETE("/pii/deleted")
    @KotlinxSerializationApi
    suspend fun deletePiiDeleted(
        @Query("UserId") userId: Int? = null,
    ): Response<Unit>

    /**
     * Null arguments drop out of the query; each listed id becomes its own UserId parameter.
     */
    @GET("/pii/deleted")
    @KotlinxSerializationApi
    suspend fun getPiiDeleted(
        @Query("UserId") userIds: List<Int>? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<PIIDeletedGetResponse>
}
