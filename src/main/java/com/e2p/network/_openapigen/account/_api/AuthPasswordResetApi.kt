/*
 * Retrofit suspend call POSTing a ResetPasswordDto to the password-reset path; the Response<Unit>
 * carries no body, so only its status tells the outcome.
 */
package com.e2p.network._openapigen.account._api

import com.aa.swipe.network.domains.auth.dto.ResetPasswordDto
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthPasswordResetApi {
    @POST("/api/auth/password/reset")
    @KotlinxSerializationApi
    suspend fun postAuthPasswordReset(@Body request: ResetPasswordDto): Response<Unit>
}
