/*
 * Declares one Retrofit suspend POST that exchanges an auto-login token and member id for the same
 * AuthResponse type the /api/auth call returns.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthAffinityTokenExchangeApi {
    @KotlinxSerializationApi
    @POST("/api/auth/affinityTokenExchange")
    suspend fun postAuthAffinityTokenExchange(@Body request: AuthAffinityTokenExchangePostRequest): Response<AuthResponse>
}
