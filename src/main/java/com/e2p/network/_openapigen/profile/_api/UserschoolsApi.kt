/*
 * Declares a Retrofit service for one path with delete, list and create calls. Each is a suspend
 * function that returns a Response, so a non-2xx status does not throw and callers must check
 * isSuccessful.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.UserSchoolsEducationLevel
import com.e2p.network._openapigen.profile._enum.UserSchoolsSortType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserschoolsApi {
    /**
     * When educationLevel is null, the EducationLevel parameter is left off the request.
     */
    @KotlinxSerializationApi
    @DELETE("/api/userschools")
    suspend fun deleteUserschools(
        @Query("EducationLevel") educationLevel: UserSchoolsEducationLevel? = null,
    ): Response<Unit>

    /**
     * Each userId entry becomes a separate UserId query parameter, and null arguments are dropped
     * from the URL.
     */
    @KotlinxSerializationApi
    @GET("/api/userschools")
    suspend fun getUserschools(
        @Query("MaxResults") maxResults: Int? = null,
        @Query("Sort") sort: UserSchoolsSortType? = null,
        @Query("UserId") userId: List<String>? = null,
    ): Response<UserSchoolsGetResponse>

    /**
     * request has no default, and the call returns Response<Unit>.
     */
    @KotlinxSerializationApi
    @POST("/api/userschools")
    suspend fun postUserschools(
        @Body request: UserSchoolsPostRequest,
    ): Response<Unit>
}
