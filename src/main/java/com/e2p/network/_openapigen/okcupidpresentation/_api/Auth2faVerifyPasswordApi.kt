/*
 * Declares one coroutine POST that sends a password-verification body; with a Unit body, callers
 * judge the result only from the Response status.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface Auth2faVerifyPasswordApi {
    @POST("/api/okcupid/auth/2fa/verifyPassword")
    @KotlinxSerializationApi
    suspend fun postAuth2faVerifyPassword(@Body request: OkCupidAuthTwoFactorVerifyPasswordPostRequest): Response<Unit>
}
