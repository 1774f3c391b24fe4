/*
 * Declares one Retrofit suspend POST to /api/auth; Response.body() is null when the status is not
 * successful.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @KotlinxSerializationApi
    @POST("/api/auth")
    suspend fun postAuth(@Body request: AuthAuthPostRequest): Response<AuthResponse>
}
