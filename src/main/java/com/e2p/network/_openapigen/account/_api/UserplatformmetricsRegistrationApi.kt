/*
 * Single suspend GET for registration platform data. UserId is added as a query value only when it
 * is non-null; otherwise the request carries no query string.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UserplatformmetricsRegistrationApi {

    @GET("/api/userplatformmetrics/registration")
    @KotlinxSerializationApi
    suspend fun getUserplatformmetricsRegistration(
        @Query("UserId")
        userId: Int? = null,
    ): Response<RegistrationPlatformRegistrationPlatformGetResponse>
}
