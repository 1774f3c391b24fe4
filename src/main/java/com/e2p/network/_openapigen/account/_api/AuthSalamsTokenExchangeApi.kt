/*
 * Declares a Retrofit call that POSTs the exchange request body as JSON, and returns the raw
 * `Response` so callers can check the HTTP status before they read the `AuthResponse` body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface AuthSalamsTokenExchangeApi {
    @KotlinxSerializationApi
    @POST("/api/auth/salamsTokenExchange")
    public suspend fun postAuthSalamsTokenExchange(
        @Body request: AuthSalamsTokenExchangePostRequest,
    ): Response<AuthResponse>
}
