/*
 * Retrofit endpoints on the shared location path: GET reads self profile locations, POST submits a
 * SelfLocationPostRequest.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SelfprofilesLocationApi {
    /**
     * Each userIds entry is sent as a separate UserId parameter, and null arguments are omitted
     * from the query.
     */
    @KotlinxSerializationApi
    @GET("/api/selfprofiles/location")
    suspend fun getSelfprofilesLocation(
        @Query("UserId") userIds: List<String>? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<SelfLocationGetResponse>

    /**
     * Returns Response<Unit>, so the status code is the only result.
     */
    @KotlinxSerializationApi
    @POST("/api/selfprofiles/location")
    suspend fun postSelfprofilesLocation(
        @Body request: SelfLocationPostRequest,
    ): Response<Unit>
}
