/*
 * Retrofit endpoints on one path: GET reads profile visibility, PUT writes it from a
 * SelfProfileVisibilityPutRequest.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface SelfprofilevisibilityApi {
    /**
     * Both filters are optional; a null Boolean or id is left out of the query rather than sent
     * empty.
     */
    @KotlinxSerializationApi
    @GET("/api/selfprofilevisibility")
    suspend fun getSelfprofilevisibility(
        @Query("IncludePrivateModeStatus") includePrivateModeStatus: Boolean? = null,
        @Query("OtherUserId") otherUserId: String? = null,
    ): Response<SelfProfileVisibilityGetResponse>

    /**
     * No reply body is decoded; check the status code to confirm the write.
     */
    @KotlinxSerializationApi
    @PUT("/api/selfprofilevisibility")
    suspend fun putSelfprofilevisibility(
        @Body request: SelfProfileVisibilityPutRequest,
    ): Response<Unit>
}
