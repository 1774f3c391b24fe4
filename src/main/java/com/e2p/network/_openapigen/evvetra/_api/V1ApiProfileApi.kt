/*
 * Declares Retrofit calls for the profile under the socialplaybook path, and neither call takes a
 * user id. GET reads the profile, POST sends a ProfilePostRequest body to create or edit it, and
 * both return ProfileResponse.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface V1ApiProfileApi {

    /**
     * Get profile
     */
    @KotlinxSerializationApi
    @GET("/services/socialplaybook/v1/api/Profile")
    suspend fun getV1ApiProfile(): Response<ProfileResponse>

    /**
     * Create or edit profile.
     *
     * @param request - http body
     */
    @KotlinxSerializationApi
    @POST("/services/socialplaybook/v1/api/Profile")
    suspend fun postV1ApiProfile(
        @Body request: ProfilePostRequest,
    ): Response<ProfileResponse>
}
