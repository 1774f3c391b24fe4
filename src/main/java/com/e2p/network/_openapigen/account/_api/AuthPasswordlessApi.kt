/*
 * Retrofit suspend call POSTing an AuthPasswordlessPostRequest to the passwordless path; callers
 * read status and AuthPasswordlessPostResponse body from Response.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthPasswordlessApi {
    @POST("/api/auth/passwordless")
    @KotlinxSerializationApi
    suspend fun postAuthPasswordless(@Body request: AuthPasswordlessPostRequest): Response<AuthPasswordlessPostResponse>
}
