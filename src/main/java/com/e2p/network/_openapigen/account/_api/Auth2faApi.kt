/*
 * Declares Retrofit suspend calls that share the /api/auth/2fa path and differ by HTTP verb: PUT
 * returns no body, POST returns a response object, and GET reads with an optional limit.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface Auth2faApi {
    @KotlinxSerializationApi
    @PUT("/api/auth/2fa")
    suspend fun putAuth2fa(@Body request: AuthTwoFactorPutRequest): Response<Unit>
    @KotlinxSerializationApi
    @POST("/api/auth/2fa")
    suspend fun postAuth2fa(@Body request: AuthTwoFactorPostRequest): Response<AuthTwoFactorPostResponse>
    @KotlinxSerializationApi
    @GET("/api/auth/2fa")
    suspend fun getAuth2fa(@Query("MaxResults") maxResults: Int? = null): Response<AuthTwoFactorGetResponse>
}
