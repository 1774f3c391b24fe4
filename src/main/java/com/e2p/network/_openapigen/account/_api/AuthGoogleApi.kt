/*
 * Retrofit endpoint that posts a Google sign-in request body to the auth route and returns the raw
 * HTTP response.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthGoogleApi {
    /**
     * Because the result is wrapped in Response, non-2xx statuses come back to the caller rather
     * than throwing.
     */
    @POST("/api/auth/google")
    /**
     * Autentica usuario con Google Sign-In
     */
    @KotlinxSerializationApi
    suspend fun postAuthGoogle(
        @Body
        request: AuthGooglePostRequest
    ): Response<AuthGooglePostResponse>
}
