/*
 * Retrofit interface that fetches date detail completion counts and returns the raw HTTP response
 * rather than only the body.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface ProfilesDateDetailStatusApi {
    /**
     * A null userId leaves the UserId query parameter out of the request.
     */
    @KotlinxSerializationApi
    @GET("/api/profiles/dateDetailStatus")
    suspend fun getProfilesDateDetailStatus(
        @Query("UserId") userId: String? = null,
    ): Response<ProfilesDateDetailStatusGetResponse>
}
