/*
 * Declares one Retrofit suspend POST to /api/auth/anonymous; HTTP error statuses come back in the
 * Response instead of being thrown.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthAnonymousApi {
    @KotlinxSerializationApi
    @POST("/api/auth/anonymous")
    suspend fun postAuthAnonymous(@Body request: AuthAnonymousPostRequest): Response<AuthAnonymousResponse>
}
