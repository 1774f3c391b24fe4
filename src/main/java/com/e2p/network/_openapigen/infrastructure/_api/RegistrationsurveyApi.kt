/*
 * Declares the Retrofit call that posts a completed registration survey; the reply has no body, so
 * only the HTTP status is kept.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface RegistrationsurveyApi {
    @KotlinxSerializationApi
    @POST(
        "/api/registrationsurvey",
    )
    suspend fun postRegistrationsurvey(
        @Body
        request: RegistrationSurveyPostRequest,
    ): Response<Unit>
}
