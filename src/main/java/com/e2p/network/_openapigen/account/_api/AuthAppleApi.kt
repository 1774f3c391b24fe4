/*
 * Declares one Retrofit suspend POST to /api/auth/apple, with request and response types of its
 * own, wrapped in Response.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthAppleApi {
    @KotlinxSerializationApi
    @POST("/api/auth/apple")
    suspend fun postAuthApple(@Body request: AuthApplePostRequest): Response<AuthApplePostResponse>
}
