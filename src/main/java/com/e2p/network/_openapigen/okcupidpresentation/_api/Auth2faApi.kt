/*
 * Declares two coroutine endpoints on one two-factor path: PUT sends a request body and expects no
 * response body, while POST sends nothing and returns a typed response.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface Auth2faApi {
    @PUT("/api/okcupid/auth/2fa")
    @KotlinxSerializationApi
    suspend fun putAuth2fa(@Body request: OkCupidAuthTwoFactorPutRequest): Response<Unit>
    
    @POST("/api/okcupid/auth/2fa")
    @KotlinxSerializationApi
    suspend fun postAuth2fa(): Response<OkCupidAuthTwoFactorPostResponse>
    
}
