/*
 * Declares a Retrofit service that looks up user summaries either by GET with query parameters or
 * by POST with a request body, and both calls decode a UserSummaryLookupGetResponse.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UsersSummaryApi {
    /**
     * Each uid entry is sent as its own repeated Uid query parameter, and any argument left null
     * is dropped from the URL.
     */
    @KotlinxSerializationApi
    @GET("/api/users/summary")
    suspend fun getUsersSummary(
        @Query("Uid") uid: List<String>? = null,
        @Query("MaxResults") maxResults: Int? = null,
        @Query("EnrichLocation") enrichLocation: Boolean? = null,
        @Query("EnrichDistance") enrichDistance: Boolean? = null,
        @Query("EnrichCertifications") enrichCertifications: Boolean? = null,
    ): Response<UserSummaryLookupGetResponse>

    @KotlinxSerializationApi
    @POST("/api/users/summary")
    suspend fun postUsersSummary(
        @Body request: UserSummaryLookupPostRequest,
    ): Response<UserSummaryLookupGetResponse>
}
