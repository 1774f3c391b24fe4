/*
 * Declares the Retrofit call that fetches the registration survey configuration.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RegistrationsurveyconfigApi {
    @KotlinxSerializationApi
    @GET(
        "/api/registrationsurveyconfig",
    )
    /**
     * If material is null, Retrofit leaves the MaxResults query parameter out of the request.
     */
    suspend fun getRegistrationsurveyconfig(
        @Query("MaxResults")
        material: Int? = null,
    ): Response<RegistrationSurveyConfigGetResponse>
}
