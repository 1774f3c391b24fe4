/*
 * Retrofit suspend call POSTing an AuthOkcTokenExchangePostRequest to its token-exchange path; the
 * raw Response wraps an AuthResponse body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthOkcTokenExchangeApi {
    @POST("/api/auth/okcTokenExchange")
    @KotlinxSerializationApi
    suspend fun postAuthOkcTokenExchange(@Body request: AuthOkcTokenExchangePostRequest): Response<AuthResponse>
}
