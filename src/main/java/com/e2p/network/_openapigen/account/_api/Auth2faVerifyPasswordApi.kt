/*
 * Declares one Retrofit suspend POST to the 2fa verifyPassword path; Response<Unit> carries only
 * status and headers, so callers check isSuccessful.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface Auth2faVerifyPasswordApi {
    @KotlinxSerializationApi
    @POST("/api/auth/2fa/verifyPassword")
    suspend fun postAuth2faVerifyPassword(@Body request: AuthTwoFactorVerifyPasswordPostRequest): Response<Unit>
}
