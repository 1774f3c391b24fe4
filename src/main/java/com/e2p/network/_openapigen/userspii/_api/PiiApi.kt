package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query



/**
 * All three calls share the `/pii` path and are suspend functions, so they must run inside a
 * coroutine. Every filter argument defaults to null, so callers can leave out any of them.
 */
public interface PiiApi {
    /**
     * Posts PII to `/pii`.
     *
     */
    @KotlinxSerializationApi
    @POST("/pii")
    public suspend fun postPii(@Body request: PIIPostRequest): Response<PIIPostResponse>

    /**
     * Obtains PII from `/pii`.
     *
     * @param userIds User ids to query.
     * @param maxResults Maximum number of results to retrieve.
     */
    @KotlinxSerializationApi
    @GET("/pii")
    public suspend fun getPii(
        @Query("UserId") userIds: List<Int>? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<PIIGetResponse>

    /**
     * Removes PII via `/pii`.
     *
     * @param userIds User ids to remove.
     * @param saveToArchive Whether to save to the archive.
     */
    @KotlinxSerializationApi
    @DELETE("/pii")
    public suspend fun deletePii(
        @Query("UserId") userIds: List<Int>? = null,
        @Query("SaveToArchive") saveToArchive: Boolean? = null,
    ): Response<PiiDeleteResponse>
}
